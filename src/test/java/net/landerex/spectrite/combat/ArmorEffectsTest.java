/*
 * Equips a player with armour pieces, posts one player tick event, and then checks the set
 * effect's amplifier and the player's max health. tick(set, e) places the first piece at
 * EquipmentSlot.values()[5] and counts down, so a four-piece list runs from HEAD down to FEET.
 * That overload always posts the END phase. check reads the effect amplifier, with -1 when the
 * effect is absent, together with the max health.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.registry.ModEnchantments.*;
import static net.landerex.spectrite.registry.ModItems.*;
import static net.landerex.spectrite.registry.ModMobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.landerex.spectrite.Config;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ArmorEffectsTest {
    static final List<RegistryObject<Item>> SET = List.of(SPECTRITE_HELMET, SPECTRITE_CHESTPLATE, SPECTRITE_LEGGINGS, SPECTRITE_BOOTS),
        NETH = List.of(NETHERITE_SPECTRITE_HELMET, NETHERITE_SPECTRITE_CHESTPLATE, NETHERITE_SPECTRITE_LEGGINGS, NETHERITE_SPECTRITE_BOOTS);

    static ServerPlayer tick(List<RegistryObject<Item>> set, RegistryObject<Enchantment> e) {
        ServerPlayer p = OrbEffectsTest.p(2000, null, 0);
        for (int i = 0; i < set.size(); i++)
            p.m_8061_(EquipmentSlot.values()[5 - i], EnchantmentBonusTest.st(set.get(i), e));
        return tick(p, TickEvent.Phase.END);
    }

    static ServerPlayer tick(ServerPlayer p, TickEvent.Phase ph) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(ph, p));
        return p;
    }

    static void check(ServerPlayer p, RegistryObject<MobEffect> e, int amp, float max) {
        var i = p.m_21124_(e.get());
        assertEquals(amp, i == null ? -1 : i.m_19564_());
        assertEquals(max, p.m_21233_());
    }

    @Test
    void setEffectsAndHearts() {
        // A plain full spectrite set gives Resistance at amplifier 0 and 28 max health; with
        // superchromaticity it gives amplifier 1 and 30.
        check(tick(SET, null), SPECTRITE_RESISTANCE, 0, 28);
        check(tick(SET, SUPERCHROMATICITY), SPECTRITE_RESISTANCE, 1, 30);
        check(tick(NETH, CHROMATICITY), SPECTRITE_POWER, 1, 24);
        // For the netherite set, chromaticity gives Power at amplifier 1, while superchromaticity
        // gives amplifier 0.
        check(tick(NETH, SUPERCHROMATICITY), SPECTRITE_POWER, 0, 24);
        // The skull alone gives Resistance at amplifier 1 and adds no health.
        check(tick(List.of(SPECTRITE_WITHER_SKELETON_SKULL), null), SPECTRITE_RESISTANCE, 1, 20);
        ServerPlayer orbs = OrbEffectsTest.p(2000, null, 0);
        orbs.m_8061_(EquipmentSlot.HEAD, EnchantmentBonusTest.st(SPECTRITE_HELMET));
        // 0b100 on the helmet gives Prosperity and raises max health to 22, and no Berserk effect
        // appears.
        SpectriteOrbs.setArmorMask(orbs.m_6844_(EquipmentSlot.HEAD), 0b100);
        check(tick(orbs, TickEvent.Phase.END), PROSPERITY, 0, 22);
        assertNull(orbs.m_21124_(BERSERK.get()));
    }

    @Test
    void partialSetStartPhaseAndSwitchOff() {
        // Three pieces give no set effect, yet max health is already 26.
        ServerPlayer p = tick(SET.subList(0, 3), null);
        check(p, SPECTRITE_RESISTANCE, -1, 26);
        // Health is raised to 26 first, so the later drop in max health shows that current health
        // is clamped to 20.
        p.m_21153_(26);
        Config.enableExtraHealth = false;
        try {
            // A START phase tick leaves max health alone; only the END phase applies the
            // switch-off.
            check(tick(p, TickEvent.Phase.START), SPECTRITE_RESISTANCE, -1, 26);
            check(tick(p, TickEvent.Phase.END), SPECTRITE_RESISTANCE, -1, 20);
            assertEquals(20, p.m_21223_());
        } finally {
            Config.enableExtraHealth = true;
        }
    }

    @Test
    void bonusHeartsLowerDamage() {
        // With k = 0 the player wears the full set and with k = 1 wears nothing; after the same
        // 8-damage hit, the armoured player ends 2 health higher, at 14 against 12.
        for (int k = 0; k < 2; k++) {
            ServerPlayer p = k == 0 ? tick(SET, null) : OrbEffectsTest.p(2000, null, 0);
            p.m_6469_(p.m_269291_().generic(), 8);
            assertEquals(14 - 2 * k, p.m_21223_(), 1e-5);
        }
    }
}
