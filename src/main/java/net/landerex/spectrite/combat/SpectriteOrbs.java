package net.landerex.spectrite.combat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Reads and writes orb masks. An orb item stores its mask at {@link #ORB_KEY} in its NBT tag;
 * armor stores the mask of the orbs fused onto it at {@link #ARMOR_KEY} in the same tag.
 */
public final class SpectriteOrbs {
	private SpectriteOrbs() {
	}

	private static final String ORB_KEY = "SpectriteOrb";
	private static final String ARMOR_KEY = "OrbEffects";

	/**
	 * The orb mask on an orb item itself.
	 */
	public static int maskOf(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		// A stack without a tag reads as mask 0, which fuse treats as an orb with no colors.
		return tag == null ? 0 : tag.m_128451_(ORB_KEY);
	}

	public static void setMask(ItemStack stack, int mask) {
		// Orb and armor masks live under separate keys, so one item can carry both without either
		// overwriting the other.
		stack.m_41784_().m_128405_(ORB_KEY, mask);
	}

	/**
	 * The effect mask applied to an item through orbs fused onto it in the anvil.
	 */
	public static int armorMaskOf(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return tag == null ? 0 : tag.m_128451_(ARMOR_KEY);
	}

	public static void setArmorMask(ItemStack stack, int mask) {
		stack.m_41784_().m_128405_(ARMOR_KEY, mask);
	}

	/**
	 * This is the same slot test fuse applies inline when choosing colors for armor.
	 */
	public static boolean fitsSlot(OrbColor color, EquipmentSlot slot) {
		return color.slot() == slot;
	}
}
