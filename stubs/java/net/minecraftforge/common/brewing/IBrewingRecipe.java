// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;

public interface IBrewingRecipe {
    boolean isInput(ItemStack input);
    boolean isIngredient(ItemStack ingredient);
    /** Empty when this recipe does not apply. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
