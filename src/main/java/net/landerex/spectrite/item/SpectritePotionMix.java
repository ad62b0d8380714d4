/*
 * Brewing recipe record whose three suppliers are resolved on every call. isInput checks that the
 * item is one of the three in isBottle and carries the from potion, isIngredient checks the
 * ingredient item, and getOutput re-checks both before producing the input's item with the to
 * potion.
 */
package net.landerex.spectrite.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * Brewing recipe that turns a bottled potion of one type into another type, keeping the
 * bottle kind (normal, splash or lingering).
 */
public record SpectritePotionMix(Supplier<Potion> from, Supplier<Item> ingredient, Supplier<Potion> to) implements IBrewingRecipe {

    @Override
    public boolean isInput(ItemStack stack) {
        return isBottle(stack.m_41720_()) && PotionUtils.m_43579_(stack) == from.get();
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return stack.m_150930_(ingredient.get());
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (!isInput(input) || !isIngredient(ingredient)) return ItemStack.f_41583_;
        // A new stack is built from the input's item rather than changing the input, so no other
        // data from the input stack is carried over.
        return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), to.get());
    }

    private static boolean isBottle(Item item) {
        return item == Items.f_42589_ || item == Items.f_42736_ || item == Items.f_42739_;
    }
}
