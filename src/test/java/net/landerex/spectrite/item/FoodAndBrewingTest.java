/*
 * Tests what Spectrite apples do when eaten, which stacks show m_41790_, and Spectrite brewing
 * recipes. Apple effects are checked on a fresh player for each apple. Brewing goes through
 * Forge's BrewingRecipeRegistry, with a potion set on a bottle stack and an ingredient stack. The
 * static block starts the test server before any test runs.
 */
package net.landerex.spectrite.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.landerex.spectrite.registry.ModItems.*;
import static net.landerex.spectrite.registry.ModPotions.*;

import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.combat.SpectriteHealth;
import net.landerex.spectrite.registry.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.Test;

class FoodAndBrewingTest {
    static { TestGame.server(); }

    /**
     * Each call finishes using a new apple stack on a new player, so no effects carry over from
     * earlier calls.
     */
    static Player eat(Item apple) {
        Player p = TestGame.player(TestGame.overworld());
        new ItemStack(apple).finishUsingItem(p.m_9236_(), p);
        return p;
    }

    /**
     * Compares both of the effect's values in one string, so a failure shows both.
     */
    static void has(Player p, MobEffect e, int d, int a) { assertEquals(d + " " + a, p.m_21124_(e).m_19557_() + " " + p.m_21124_(e).m_19564_()); }

    @Test
    void applesAndGlint() {
        MobEffect boost = ModMobEffects.SPECTRITE_BOOST.get(), res = ModMobEffects.SPECTRITE_RESISTANCE.get();
        Player p = eat(SPECTRITE_APPLE.get());
        has(p, boost, 2400, 1);
        has(p, MobEffects.f_19605_, 600, 0);
        has(p, res, 900, 0);
        assertEquals(3, p.m_21220_().size());
        // With amplifier 1, max health is 28: 8 bonus on top of 20. The enchanted apple's
        // amplifier 3 gives 36, 16 on top, so both fit 4 × (amplifier + 1).
        assertEquals(28, p.m_21233_());
        assertEquals(8, SpectriteHealth.bonusHealth(p));
        // Health is raised to the boosted 28 first. Removing the boost then brings health down
        // with max health to 20.
        p.m_21153_(28);
        p.m_21195_(boost);
        assertEquals("20.0 20.0", p.m_21233_() + " " + p.m_21223_());
        p = eat(ENCHANTED_SPECTRITE_APPLE.get());
        has(p, boost, 3600, 3);
        has(p, MobEffects.f_19605_, 400, 2);
        has(p, MobEffects.f_19607_, 6000, 0);
        has(p, res, 2100, 0);
        has(p, ModMobEffects.SPECTRITE_POWER.get(), 600, 0);
        assertEquals(36, p.m_21233_());
        // m_41790_ is true for the enchanted apple and the star and false for the plain apple.
        assertTrue(new ItemStack(ENCHANTED_SPECTRITE_APPLE.get()).m_41790_() && new ItemStack(SPECTRITE_STAR.get()).m_41790_());
        assertFalse(new ItemStack(SPECTRITE_APPLE.get()).m_41790_());
    }

    static Potion brew(Item bottle, Potion from, Item ingredient) {
        // Returns null when no recipe matches, shown by empty output. Otherwise the result must
        // stay in the same kind of bottle.
        ItemStack out = BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(bottle), from), new ItemStack(ingredient));
        if (out.m_41619_()) return null;
        assertSame(bottle, out.m_41720_());
        return PotionUtils.m_43579_(out);
    }

    @Test
    void brewingChains() {
        for (Item b : new Item[] {Items.f_42589_, Items.f_42736_, Items.f_42739_})
            assertSame(SPECTRITE.get(), brew(b, Potions.f_43599_, SPECTRITE_BLAZE_POWDER.get()));
        Item p = Items.f_42589_, red = Items.f_42451_, glow = Items.f_42525_;
        assertSame(SPECTRITE_RESISTANCE.get(), brew(p, SPECTRITE.get(), SPECTRITE_BONE.get()));
        // red (f_42451_) gives the long variants and glow (f_42525_) the strong ones, for both
        // resistance and power.
        assertSame(LONG_SPECTRITE_RESISTANCE.get(), brew(p, SPECTRITE_RESISTANCE.get(), red));
        assertSame(STRONG_SPECTRITE_RESISTANCE.get(), brew(p, SPECTRITE_RESISTANCE.get(), glow));
        assertSame(SPECTRITE_POWER.get(), brew(p, SPECTRITE.get(), SPECTRITE_DUST.get()));
        assertSame(LONG_SPECTRITE_POWER.get(), brew(p, SPECTRITE_POWER.get(), red));
        assertSame(STRONG_SPECTRITE_POWER.get(), brew(p, SPECTRITE_POWER.get(), glow));
        Potion[] d = {SPECTRITE.get(), SPECTRITE_DAMAGE_I.get(), SPECTRITE_DAMAGE_II.get(), SPECTRITE_DAMAGE_III.get(),
                SPECTRITE_DAMAGE_IV.get(), SPECTRITE_DAMAGE_V.get(), null};
        // Each Spectrite brick moves the damage potion one level up, from Spectrite to Damage V.
        // The trailing null checks that brick on Damage V makes nothing.
        for (int i = 0; i < 6; i++) assertSame(d[i + 1], brew(p, d[i], SPECTRITE_BRICK.get()));
        // Bone only works on Spectrite, and never in an f_42738_ bottle.
        assertNull(brew(p, Potions.f_43599_, SPECTRITE_BONE.get()));
        assertNull(brew(Items.f_42738_, SPECTRITE.get(), SPECTRITE_BONE.get()));
    }
}
