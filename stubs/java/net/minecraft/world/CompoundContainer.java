// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CompoundContainer implements Container {
    /**
     * getMaxStackSize is not overridden, so it stays 64; the game takes it from the first
     * container.
     */
    private final Container container1, container2;

    public CompoundContainer(Container first, Container second) { this.container1 = first; this.container2 = second; }
    private boolean first(int slot) { return slot < container1.m_6643_(); }
    @Override public int m_6643_() { return container1.m_6643_() + container2.m_6643_(); }
    @Override public ItemStack m_8020_(int slot) { return first(slot) ? container1.m_8020_(slot) : container2.m_8020_(slot - container1.m_6643_()); }
    @Override public void m_6836_(int slot, ItemStack stack) { if (first(slot)) container1.m_6836_(slot, stack); else container2.m_6836_(slot - container1.m_6643_(), stack); }
    @Override public void m_6596_() { container1.m_6596_(); container2.m_6596_(); }
    @Override public boolean stillValid(Player p) { return container1.stillValid(p) && container2.stillValid(p); }
    @Override public void startOpen(Player p) { container1.startOpen(p); container2.startOpen(p); }
    @Override public void stopOpen(Player p) { container1.stopOpen(p); container2.stopOpen(p); }
}
