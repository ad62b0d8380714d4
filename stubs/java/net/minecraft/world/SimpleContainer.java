// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { this.size = size; this.items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    @Override public int m_6643_() { return size; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < size ? items.get(slot) : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) {
        // No cap here; the game trims an oversized stack to getMaxStackSize.
        items.set(slot, stack);
        m_6596_();
    }
    @Override public void m_6596_() {}
}
