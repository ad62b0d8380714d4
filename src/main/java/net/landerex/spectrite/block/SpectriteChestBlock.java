package net.landerex.spectrite.block;

import java.util.Optional;

import javax.annotation.Nullable;

import net.landerex.spectrite.registry.ModBlockEntities;
import net.landerex.spectrite.registry.ModMenuTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Spectrite Chest: a chest with its own block entity, a taller double-chest menu, and a server tick
 * that lets the block entity enhance its contents.
 */
public class SpectriteChestBlock extends ChestBlock {

  public SpectriteChestBlock(BlockBehaviour.Properties properties) {
    // The lambda defers the registry get() until the parent asks for the type, not at
    // construction.
    super(properties, () -> ModBlockEntities.SPECTRITE_CHEST.get());
  }

  @Nullable
  @Override
  public MenuProvider m_7246_(BlockState pState, Level pLevel, BlockPos pPos) {
    // An empty result from the combiner becomes a null provider, so no menu opens.
    return m_5641_(pState, pLevel, pPos, false).m_5649_(MENU_COMBINER).orElse(null);
  }

  @Override
  public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
    // Must be the Spectrite block entity, because the server ticker below is typed to it.
    return new SpectriteChestBlockEntity(pPos, pState);
  }

  @Nullable
  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
    // Both tickers apply only to the Spectrite chest type. The client keeps the vanilla chest
    // tick, while the server runs the enhancing tick.
    return level.m_5776_() ? m_152132_(type, ModBlockEntities.SPECTRITE_CHEST.get(), ChestBlockEntity::m_155343_)
        : m_152132_(type, ModBlockEntities.SPECTRITE_CHEST.get(), SpectriteChestBlockEntity::serverTick);
  }

  // Drawn by the block entity renderer, so the lid can animate.
  @Override
  public RenderShape m_7514_(BlockState state) {
    return RenderShape.ENTITYBLOCK_ANIMATED;
  }

  /** Rows in the double chest's menu: eight rows of nine, both halves' slots together. */
  public static final int DOUBLE_ROWS = 8;

  /**
   * Picks the menu for a chest: a double chest gets one menu over both halves' inventories, a single
   * chest is its own menu, and anything else gets none.
   */
  private static final DoubleBlockCombiner.Combiner<ChestBlockEntity, Optional<MenuProvider>> MENU_COMBINER = new DoubleBlockCombiner.Combiner<>() {
    @Override
    public Optional<MenuProvider> m_6959_(ChestBlockEntity first, ChestBlockEntity second) {
      // The order of first and second decides which half's slots fill the upper rows.
      final Container container = new CompoundContainer(first, second);
      return Optional.of(new SimpleMenuProvider((containerId, inventory, player) -> {
        // Eight rows of nine give 72 slots, exactly two 36-slot halves.
        return new ChestMenu(
            ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get(),
            containerId, inventory, container, SpectriteChestBlock.DOUBLE_ROWS);
      }, Component.m_237115_("container.spectrite.spectrite_chest_double")));
    }

    @Override
    public Optional<MenuProvider> m_7693_(ChestBlockEntity single) {
      // A single chest's block entity is its own provider and opens its four-row menu.
      return Optional.of(single);
    }

    @Override
    public Optional<MenuProvider> m_6502_() {
      // Neither a single nor a double chest, so there is no menu.
      return Optional.empty();
    }
  };
}
