// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the game's, this menu keeps its input items when closed instead of giving them back to
 * the player.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ResultContainer f_39768_ = new ResultContainer();
    protected final Container f_39769_;
    protected final ContainerLevelAccess f_39770_;

    public ItemCombinerMenu(@Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(type, containerId);
        this.f_39770_ = access;
        ItemCombinerMenuSlotDefinition def = m_266183_();
        this.f_39769_ = new SimpleContainer(def.getNumOfInputSlots()) {
            @Override public void m_6596_() { super.m_6596_(); ItemCombinerMenu.this.slotsChanged(this); }
        };
        for (ItemCombinerMenuSlotDefinition.SlotDefinition d : def.getSlots()) {
            addSlot(new Slot(f_39769_, d.slotIndex(), d.x(), d.y()) {
                @Override public boolean mayPlace(ItemStack stack) { return d.mayPlace().test(stack); }
            });
        }
        ItemCombinerMenuSlotDefinition.SlotDefinition r = def.getResultSlot();
        addSlot(new Slot(f_39768_, r.slotIndex(), r.x(), r.y()) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
            @Override public boolean m_8010_(Player p) { return ItemCombinerMenu.this.mayPickup(p, m_6657_()); }
            @Override public void onTake(Player p, ItemStack stack) { ItemCombinerMenu.this.m_142365_(p, stack); }
        });
        for (int i = 0; i < 3; i++) for (int j = 0; j < 9; j++) addSlot(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        for (int k = 0; k < 9; k++) addSlot(new Slot(inventory, k, 8 + k * 18, 142));
    }
    protected abstract boolean mayPickup(Player player, boolean hasStack);
    protected abstract void m_142365_(Player player, ItemStack stack);
    protected abstract boolean m_8039_(BlockState state);
    public abstract void m_6640_();
    protected abstract ItemCombinerMenuSlotDefinition m_266183_();

    @Override public void slotsChanged(Container container) { super.slotsChanged(container); if (container == f_39769_) m_6640_(); }
    @Override public boolean stillValid(Player p) {
        return f_39770_.evaluate((level, pos) -> m_8039_(level.m_8055_(pos)) && p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }
}
