// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in: the loot table is kept (tests read it with getLootTable); it is not rolled into the slots. */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /**
     * The seed drawn here is a non-negative int below Integer.MAX_VALUE, while the game passes a
     * full random long from nextLong().
     */
    public static void m_222766_(BlockGetter level, RandomSource random, BlockPos pos, ResourceLocation table) {
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container) container.setLootTable(table, random.m_188503_(Integer.MAX_VALUE));
    }
    public void setLootTable(ResourceLocation table, long seed) { lootTable = table; lootTableSeed = seed; }
    @Nullable public ResourceLocation getLootTable() { return lootTable; }

    protected abstract NonNullList<ItemStack> getItems();
    protected abstract void m_6520_(NonNullList<ItemStack> items);
    @Override public ItemStack m_8020_(int slot) { return getItems().get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) {
        getItems().set(slot, stack);
        if (stack.m_41613_() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        m_6596_();
    }
}
