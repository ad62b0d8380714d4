// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    @Nullable private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract Component m_6820_();
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);
    public void m_58638_(@Nullable Component name) { this.name = name; }
    @Nullable public Component m_7770_() { return name; }
    @Override public Component getName() { return name != null ? name : m_6820_(); }
    @Override public Component getDisplayName() { return getName(); }
    /**
     * The player is ignored here, whereas the game first checks the container's lock code against
     * the player's held item and returns null when it does not match.
     */
    @Override @Nullable public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }
}
