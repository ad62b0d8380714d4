// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 the main inventory (0-8 the hotbar), 36-39 armour (feet to head), 40 the offhand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    private NonNullList<ItemStack> part(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) { return slot < 0 || slot >= 41 ? ItemStack.f_41583_ : part(slot).get(index(slot)); }
    /**
     * A slot of 41 or more throws here, while the game ignores it.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { part(slot).set(index(slot), stack); }
    /**
     * This is empty in this stub, while the game counts each change.
     */
    @Override public void m_6596_() {}
}
