// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Slots and slot listeners (clicks and shift-moves are not modelled). */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<ContainerListener> containerListeners = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;

    /**
     * Unlike the game, this stub does not keep the id.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    protected Slot addSlot(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); lastSlots.add(ItemStack.f_41583_); return slot; }
    public void addSlotListener(ContainerListener l) { if (!containerListeners.contains(l)) { containerListeners.add(l); m_38946_(); } }
    public void removeSlotListener(ContainerListener l) { containerListeners.remove(l); }
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (ItemStack.matches(lastSlots.get(i), now)) continue;
            ItemStack copy = now.m_41777_();
            lastSlots.set(i, copy);
            for (ContainerListener l : containerListeners) l.m_7934_(this, i, copy);
        }
    }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    /**
     * This is always empty here, while the game returns the stack on the cursor.
     */
    public ItemStack m_142621_() { return ItemStack.f_41583_; }
    public abstract boolean stillValid(Player player);
    /**
     * This is empty here, while the game returns or drops the stack still on the cursor.
     */
    public void removed(Player player) {}
    public void slotsChanged(Container container) { m_38946_(); }
}
