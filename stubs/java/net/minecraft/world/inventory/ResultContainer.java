// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ResultContainer implements Container {
    private ItemStack item = ItemStack.f_41583_;

    @Override public int m_6643_() { return 1; }
    @Override public ItemStack m_8020_(int slot) { return item; }
    @Override public void m_6836_(int slot, ItemStack stack) { item = stack; }
    @Override public void m_6596_() {}
}
