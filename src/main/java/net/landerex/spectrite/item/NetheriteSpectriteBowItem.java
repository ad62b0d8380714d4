/*
 * Bow item that passes 777 to m_41503_, allows f_44952_ at the enchanting table on top of whatever
 * BowItem allows, and accepts only the spectrite gem as repair material.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class NetheriteSpectriteBowItem extends BowItem {

    public NetheriteSpectriteBowItem() {
        super(new Item.Properties().m_41503_(777));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The equality check short-circuits, so super is asked only about enchantments other than
        // f_44952_.
        return enchantment == Enchantments.f_44952_ || super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        return Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get())).test(repairItem);
    }
}
