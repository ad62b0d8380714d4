/*
 * Answers whether a living entity wears one of two four-piece armor sets, and whether every piece
 * also carries a given chroma enchantment. Each set check compares the head, chest, legs and feet
 * stacks against registry items through one helper and stops at the first mismatch. The
 * enchantment checks run the set check first, then query each slot's stack through
 * SpectriteEnchantments.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Queries for wearing a complete armor set, optionally with every piece enchanted.
 */
public class SpectriteArmorSet {

    /**
     * All four slots must hold exactly these items; any other item in one slot fails the whole
     * check.
     */
    public static boolean isWearingFullSet(LivingEntity entity) {
        return isPiece(entity, EquipmentSlot.HEAD, ModItems.SPECTRITE_HELMET.get())
            && isPiece(entity, EquipmentSlot.CHEST, ModItems.SPECTRITE_CHESTPLATE.get())
            && isPiece(entity, EquipmentSlot.LEGS, ModItems.SPECTRITE_LEGGINGS.get())
            && isPiece(entity, EquipmentSlot.FEET, ModItems.SPECTRITE_BOOTS.get());
    }

    /** The full set with Superchromaticity on all four pieces. */
    public static boolean isFullSetSuperchromatic(LivingEntity entity) {
        // Item identity is checked first, so the enchantment lookups only run once all four pieces
        // match.
        return isWearingFullSet(entity)
            && SpectriteEnchantments.hasSuperchromaticity(entity.m_6844_(EquipmentSlot.HEAD))
            && SpectriteEnchantments.hasSuperchromaticity(entity.m_6844_(EquipmentSlot.CHEST))
            && SpectriteEnchantments.hasSuperchromaticity(entity.m_6844_(EquipmentSlot.LEGS))
            && SpectriteEnchantments.hasSuperchromaticity(entity.m_6844_(EquipmentSlot.FEET));
    }

    /** The full Netherite Spectrite set with Chromaticity on all four pieces. */
    public static boolean isFullNetheriteSetChromatic(LivingEntity entity) {
        // This Netherite check asks for Chromaticity, not Superchromaticity, so a piece with only
        // Superchromaticity fails here.
        return isWearingFullNetheriteSpectriteSet(entity)
            && SpectriteEnchantments.hasChromaticity(entity.m_6844_(EquipmentSlot.HEAD))
            && SpectriteEnchantments.hasChromaticity(entity.m_6844_(EquipmentSlot.CHEST))
            && SpectriteEnchantments.hasChromaticity(entity.m_6844_(EquipmentSlot.LEGS))
            && SpectriteEnchantments.hasChromaticity(entity.m_6844_(EquipmentSlot.FEET));
    }

    public static boolean isWearingFullNetheriteSpectriteSet(LivingEntity entity) {
        return isPiece(entity, EquipmentSlot.HEAD, ModItems.NETHERITE_SPECTRITE_HELMET.get())
            && isPiece(entity, EquipmentSlot.CHEST, ModItems.NETHERITE_SPECTRITE_CHESTPLATE.get())
            && isPiece(entity, EquipmentSlot.LEGS, ModItems.NETHERITE_SPECTRITE_LEGGINGS.get())
            && isPiece(entity, EquipmentSlot.FEET, ModItems.NETHERITE_SPECTRITE_BOOTS.get());
    }

    /**
     * Compares items by identity, so stack count, damage and tags do not matter.
     */
    private static boolean isPiece(LivingEntity entity, EquipmentSlot slot, Item expected) {
        ItemStack stack = entity.m_6844_(slot);
        // An empty slot never counts, whatever item is expected.
        return !stack.m_41619_() && stack.m_41720_() == expected;
    }
}
