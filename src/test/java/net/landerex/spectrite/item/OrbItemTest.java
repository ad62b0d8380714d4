/*
 * Tests the orb item by building stacks with a colour bit mask through SpectriteOrbs.setMask,
 * putting them in a test player's main hand and calling the item's m_7203_. The tests then check
 * the resulting mask, effects, cooldown length, tooltip lines, display name and creative tab
 * order. All of them share the game that the static initializer starts through TestGame.server(),
 * and that must exist before any stack or player is made. Config fields are static and shared, so
 * a test that changes them restores them in a finally block.
 */
package net.landerex.spectrite.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.landerex.spectrite.combat.OrbColor.*;
import static net.minecraft.world.InteractionHand.*;

import java.util.*;
import net.landerex.spectrite.*;
import net.landerex.spectrite.combat.*;
import net.landerex.spectrite.registry.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class OrbItemTest {
    static { TestGame.server(); }

    /**
     * Mask 0 is the uncharged orb and ALL_MASK is the perfect one, as the tooltip and name
     * assertions below show.
     */
    static ItemStack orb(int mask) {
        ItemStack s = new ItemStack(ModItems.SPECTRITE_ORB.get());
        SpectriteOrbs.setMask(s, mask);
        return s;
    }

    /**
     * The stack goes into the main hand before m_7203_ runs, so the item finds it there. The same
     * player is returned so callers can assert on it directly.
     */
    static Player use(ItemStack s, Player p) {
        p.setItemInHand(MAIN_HAND, s);
        s.m_41720_().m_7203_(p.m_9236_(), p, MAIN_HAND);
        return p;
    }

    /**
     * Each call makes a fresh overworld player, so effects and cooldowns never carry over between
     * uses.
     */
    static Player use(ItemStack s) { return use(s, TestGame.player(TestGame.overworld())); }

    /**
     * Checks that the cooldown lasts exactly `ticks`: after ticks - 1 ticks the orb must still be
     * cooling, and one more tick must clear it. For example, with 720 the orb is still on cooldown
     * after 719 ticks and free after 720, so a cooldown of 719 or 721 fails. This assumes no tick
     * has passed since the use.
     */
    static void cooldown(Player p, int ticks) {
        ItemCooldowns cd = p.m_36335_();
        for (int i = 1; i < ticks; i++) cd.tick();
        assertTrue(cd.m_41519_(ModItems.SPECTRITE_ORB.get()));
        cd.tick();
        assertFalse(cd.m_41519_(ModItems.SPECTRITE_ORB.get()));
    }

    /**
     * Both values of the effect are joined into one string, so a single failure message reports
     * both. The first must equal d and the second 1.
     */
    static void eff(MobEffectInstance e, int d) { assertEquals(d + " 1", e.m_19557_() + " " + e.m_19564_()); }

    @Test
    void useChargesUnchargedOrbOnServer() {
        ItemStack s = orb(0);
        Player p = use(s);
        int m = SpectriteOrbs.maskOf(s);
        // Charging must pick exactly one colour: a single set bit, no higher than ALL_MASK.
        assertTrue(m <= ALL_MASK && Integer.bitCount(m) == 1);
        assertTrue(p.m_21220_().isEmpty() && !p.m_36335_().m_41519_(s.m_41720_()));
        // The same use by a LocalPlayer on a ClientLevel must leave the mask at 0, so the test
        // expects charging only for the server-side player.
        assertEquals(0, SpectriteOrbs.maskOf(use(orb(0), new LocalPlayer(new ClientLevel())).m_21205_()));
    }

    @Test
    void perfectOrbReappliesAllWithPower() {
        ItemStack s = orb(ALL_MASK);
        s.m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
        Player p = TestGame.player(TestGame.overworld());
        // A stronger, longer RED effect is applied first. The assertions below expect use to
        // replace it with 600 ticks and 1, not to keep it.
        p.m_7292_(new MobEffectInstance(RED.effect(), 9999, 3));
        use(s, p);
        // 600 ticks is the default 30 s active duration at 20 ticks per second.
        for (OrbColor c : VALUES) eff(p.m_21124_(c.effect()), 600);
        eff(p.m_21124_(ModMobEffects.SPECTRITE_POWER.get()), 600);
        cooldown(p, 720);
    }

    @Test
    void configuredTimesTruncate() {
        try {
            // 7.51 s × 20 = 150.2 ticks and 7.5 s × 20 = 150 ticks, so both truncate to 150, as
            // the assertions below expect.
            Config.orbActiveDuration = 7.51;
            Config.orbCooldown = 7.5;
            ItemStack s = orb(RED.mask() | BLUE.mask());
            Player p = use(s);
            eff(p.m_21124_(BLUE.effect()), 150);
            // With only two colours, no SPECTRITE_POWER effect is expected.
            assertNull(p.m_21124_(ModMobEffects.SPECTRITE_POWER.get()));
            cooldown(p, 150);
            assertEquals("When used (cooldown 7.5s):", tip(s).get(3));
        } finally {
            // These restore fixed values, not saved ones. tooltipAndName expects 30s and 1.5m, so
            // it depends on these defaults.
            Config.orbActiveDuration = 30.0;
            Config.orbCooldown = 90.0;
        }
    }

    static List<String> tip(ItemStack s) {
        List<Component> l = new ArrayList<>();
        // The level argument is null, so the tooltip code must work without a world.
        s.m_41720_().m_7373_(s, null, l, TooltipFlag.NORMAL);
        return l.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipAndName() {
        ItemStack s = orb(RED.mask() | YELLOW.mask() | BLUE.mask());
        // The layout is "Holds:", each colour at level I, a header with the cooldown, each colour
        // at level II with its duration, then one fusion line per armour piece.
        assertEquals(List.of("Holds:", " Berserk I", " Prosperity I", " Amphibious I", "When used (cooldown 1.5m):",
                " Berserk II (30s)", " Prosperity II (30s)", " Amphibious II (30s)",
                "Fuses with spectrite armour: Helmet", "Fuses with spectrite armour: Chestplate"), tip(s));
        assertEquals(List.of("Uncharged: use to charge with a colour"), tip(orb(0)));
        List<String> full = tip(orb(ALL_MASK));
        assertEquals(" Spectrite Power I", full.get(8));
        assertEquals(" Spectrite Power II (30s)", full.get(17));
        assertEquals(22, full.size());
        assertEquals("Perfect Spectrite Orb", orb(ALL_MASK).m_41786_().getString());
        assertEquals("Spectrite Orb", s.m_41786_().getString());
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = ModCreativeTabs.SPECTRITE.get();
        assertEquals("Spectrite", tab.getDisplayName().getString());
        assertSame(ModItems.SPECTRITE_GEM.get(), tab.getIconItem().m_41720_());
        // The contents must be built before getDisplayItems is read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        var c = List.copyOf(tab.getDisplayItems());
        List<String> ids = c.stream().map(i -> ForgeRegistries.ITEMS.getKey(i.m_41720_()).m_135815_()).toList();
        assertEquals(List.of("spectrite_gem", "spectrite_rod", "diamond_rod"), ids.subList(0, 3));
        for (int i = 0; i < 8; i++) {
            assertEquals("spectrite_orb", ids.get(3 + i));
            // In `1 << i - 1` the subtraction binds first. So i = 1..7 expects 1 << 0 … 1 << 6,
            // and i = 0 expects the perfect orb.
            assertEquals(i == 0 ? ALL_MASK : 1 << i - 1, SpectriteOrbs.maskOf(c.get(3 + i)));
        }
        assertEquals(List.of("diamond_spectrite_sword", "netherite_spectrite_sword", "spectrite_sword"), ids.subList(38, 41));
        assertEquals("spectrite_shield", ids.get(69));
        assertEquals(70, ids.size());
    }
}
