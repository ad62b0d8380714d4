/*
 * Fires held bows through releaseUsing with the ammo placed in inventory slot 9, then checks the
 * bow's wear and the item cooldowns. shoot passes 72000 - 20 as the remaining use time, 20 ticks
 * short of the 72000-tick use duration. cooling checks only the diamond bow, and the first test
 * shows that bow tiers share one cooldown, since firing the plain spectrite bow also puts the
 * netherite bow on cooldown.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.combat.DamageTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.registry.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionUtils;
import org.junit.jupiter.api.Test;

class BowRulesTest {
    static ItemStack shoot(ServerPlayer p, ItemStack ammo) {
        p.m_150109_().m_6836_(9, ammo);
        p.m_21205_().releaseUsing(L, p, 72000 - 20);
        return p.m_21205_();
    }

    static boolean cooling(ServerPlayer p) { return p.m_36335_().m_41519_(ModItems.DIAMOND_SPECTRITE_BOW.get()); }

    @Test
    void spectriteArrowCooldownAndWear() {
        ServerPlayer p = pl(0, 500, ModItems.SPECTRITE_BOW);
        // A spectrite arrow costs the bow 4 durability.
        assertEquals(4, shoot(p, new ItemStack(ModItems.SPECTRITE_ARROW.get())).getDamageValue());
        assertTrue(p.m_36335_().m_41519_(ModItems.NETHERITE_SPECTRITE_BOW.get()));
        // The cooldown lasts 35 ticks: it is still active after 34 ticks and gone after the 35th.
        for (int i = 0; i < 34; i++) p.m_36335_().tick();
        assertTrue(cooling(p));
        p.m_36335_().tick();
        assertFalse(cooling(p));
    }

    @Test
    void bowTierShareAndEnchantedCooldown() {
        ServerPlayer p = pl(10, 500, ModItems.NETHERITE_SPECTRITE_BOW);
        p.m_21205_().m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
        // A superchromatic netherite bow with a netherite arrow takes 5 wear, and its cooldown
        // drops to 14 ticks.
        assertEquals(5, shoot(p, new ItemStack(ModItems.NETHERITE_SPECTRITE_ARROW.get())).getDamageValue());
        for (int i = 0; i < 13; i++) p.m_36335_().tick();
        assertTrue(cooling(p));
        p.m_36335_().tick();
        assertFalse(cooling(p));
    }

    @Test
    void tippedAndPlainArrows() {
        ServerPlayer d = pl(20, 500, ModItems.DIAMOND_SPECTRITE_BOW), s = pl(30, 500, ModItems.SPECTRITE_BOW);
        ItemStack tipped = PotionUtils.m_43549_(new ItemStack(Items.f_42738_), ModPotions.STRONG_SPECTRITE_RESISTANCE.get());
        // A tipped arrow costs 2 durability and a plain arrow costs 1, and neither one starts a
        // cooldown.
        assertEquals(2, shoot(d, tipped).getDamageValue());
        assertEquals(1, shoot(s, new ItemStack(Items.ARROW)).getDamageValue());
        assertFalse(cooling(d) || cooling(s));
    }
}
