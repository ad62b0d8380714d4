/*
 * Bow that passes 600 to m_41503_, accepts f_44952_ at the enchanting table in addition to the
 * usual bow enchantments, and is repaired by either a spectrite gem or an f_42415_ stack.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class DiamondSpectriteBowItem extends BowItem {
    public DiamondSpectriteBowItem() {
        super(new Item.Properties().m_41503_(600));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Every enchantment the base bow allows still passes; this only adds f_44952_ on top.
        return enchantment == Enchantments.f_44952_
            || super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairItem) {
        // A new Ingredient is built on each call, and it matches when repairItem is either of the
        // two listed items.
        return Ingredient.m_43927_(
            new ItemStack(ModItems.SPECTRITE_GEM.get()),
            new ItemStack(Items.f_42415_)
        ).test(repairItem);
    }
}
