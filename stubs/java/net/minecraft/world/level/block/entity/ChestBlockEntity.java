// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity implements LidBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final ChestLidController chestLidController = new ChestLidController();
    private int openCount;

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public ChestBlockEntity(BlockPos pos, BlockState state) { this(BlockEntityType.CHEST, pos, state); }

    @Override public int m_6643_() { return 27; }
    @Override protected Component m_6820_() { return Component.m_237115_("container.chest"); }
    @Override protected NonNullList<ItemStack> getItems() { return items; }
    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }
    @Override protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return ChestMenu.threeRows(id, inventory, this); }

    public static void m_155343_(Level level, BlockPos pos, BlockState state, ChestBlockEntity chest) { chest.chestLidController.tickLid(); }
    /** Stand-in: opening and closing set the lid directly (the game goes through block events). */
    @Override public void startOpen(Player player) { chestLidController.shouldBeOpen(++openCount > 0); }
    /**
     * Unlike the game, neither opening nor closing here skips spectators or removed chests, and no
     * open or close sound is played.
     */
    @Override public void stopOpen(Player player) { chestLidController.shouldBeOpen(--openCount > 0); }
    @Override public float m_6683_(float partialTick) { return chestLidController.getOpenness(partialTick); }
}
