/*
 * Checks what the two enchantments add to items: attribute modifiers, arrow base damage, cooldown
 * length and max durability. st makes sure the test server is up, then builds a stack with each
 * non-null enchantment at level 1. sum adds up, across all modifiers of one attribute in one slot,
 * the values returned by m_22218_.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.registry.ModEnchantments.*;
import static net.landerex.spectrite.registry.ModItems.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;
import net.landerex.spectrite.TestGame;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class EnchantmentBonusTest {
    @SafeVarargs
    static ItemStack st(Supplier<? extends Item> i, RegistryObject<Enchantment>... es) {
        TestGame.server();
        ItemStack s = new ItemStack(i.get());
        for (var e : es) if (e != null) s.m_41663_(e.get(), 1);
        return s;
    }

    static double sum(ItemStack s, EquipmentSlot e, Attribute a) {
        return s.getAttributeModifiers(e).get(a).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    @Test
    void attributeBonuses() {
        Attribute a = Attributes.f_22284_, t = Attributes.f_22285_, d = Attributes.f_22281_;
        ItemStack s = st(SPECTRITE_CHESTPLATE, SUPERCHROMATICITY), c = st(SPECTRITE_CHESTPLATE, CHROMATICITY), b = st(SPECTRITE_CHESTPLATE);
        // Superchromaticity adds 1 to attribute a and 0.4 to t, while chromaticity adds nothing to
        // a and 0.1 to t.
        assertEquals(sum(b, CHEST, a) + 1, sum(s, CHEST, a), 1e-6);
        assertEquals(sum(b, CHEST, t) + .4, sum(s, CHEST, t), 1e-6);
        assertEquals(sum(b, CHEST, a), sum(c, CHEST, a), 1e-6);
        assertEquals(sum(b, CHEST, t) + .1, sum(c, CHEST, t), 1e-6);
        // The chestplate has no modifiers for the HEAD slot.
        assertTrue(s.getAttributeModifiers(HEAD).isEmpty());
        // Chromaticity adds 1 to attribute d of the sword in the main hand.
        assertEquals(sum(st(SPECTRITE_SWORD), MAINHAND, d) + 1, sum(st(SPECTRITE_SWORD, CHROMATICITY), MAINHAND, d), 1e-9);
        // An arrow with chromaticity gets no main-hand modifiers.
        assertTrue(st(() -> Items.ARROW, CHROMATICITY).getAttributeModifiers(MAINHAND).isEmpty());
    }

    @Test
    void arrowFromChromaBow() {
        var p = OrbEffectsTest.p(1000, null, 0);
        // Pass k = 0 holds a chromatic bow and the arrow reads 3.0; pass k = 1 holds a plain bow
        // and it reads 2.0.
        for (int k = 0; k < 2; k++) {
            p.m_8061_(MAINHAND, k == 0 ? st(SPECTRITE_BOW, CHROMATICITY) : st(SPECTRITE_BOW));
            Arrow a = new Arrow(p.m_9236_(), p);
            p.m_9236_().m_7967_(a);
            assertEquals(3.0 - k, a.m_36789_());
        }
    }

    @Test
    void reduceCooldown() {
        // From 70, both enchantments give 28 and chromaticity alone gives 35, while no enchantment
        // leaves 70.
        assertEquals(28, SpectriteEnchantments.reduceCooldown(st(SPECTRITE_SWORD, CHROMATICITY, SUPERCHROMATICITY), 70));
        assertEquals(35, SpectriteEnchantments.reduceCooldown(st(SPECTRITE_SWORD, CHROMATICITY), 70));
        assertEquals(70, SpectriteEnchantments.reduceCooldown(st(SPECTRITE_SWORD), 70));
    }

    @Test
    void maxDamageScaledByMixin() {
        // From a base of 3600, chromaticity gives 3960 (x1.1) and superchromaticity gives 4320
        // (x1.2); a stack with 0 stays at 0.
        assertEquals(4320, st(SPECTRITE_PICKAXE, SUPERCHROMATICITY).m_41776_());
        assertEquals(3960, st(SPECTRITE_PICKAXE, CHROMATICITY).m_41776_());
        assertEquals(3600, st(SPECTRITE_PICKAXE).m_41776_());
        assertEquals(0, st(() -> Items.ARROW, SUPERCHROMATICITY).m_41776_());
    }
}
