// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class ItemCombinerMenuSlotDefinition {
    private final List<SlotDefinition> slots;
    private final SlotDefinition resultSlot;

    ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) { this.slots = slots; this.resultSlot = resultSlot; }
    public static Builder m_266303_() { return new Builder(); }
    public List<SlotDefinition> getSlots() { return slots; }
    public SlotDefinition getResultSlot() { return resultSlot; }
    public int getNumOfInputSlots() { return slots.size(); }

    public static class Builder {
        private final List<SlotDefinition> slots = new ArrayList<>();
        private SlotDefinition resultSlot = new SlotDefinition(0, 0, 0, s -> true);

        public Builder m_266197_(int index, int x, int y, Predicate<ItemStack> mayPlace) { slots.add(new SlotDefinition(index, x, y, mayPlace)); return this; }
        public Builder m_266198_(int index, int x, int y) { resultSlot = new SlotDefinition(index, x, y, s -> false); return this; }
        public ItemCombinerMenuSlotDefinition m_266441_() { return new ItemCombinerMenuSlotDefinition(slots, resultSlot); }
    }

    public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {}
}
