// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
