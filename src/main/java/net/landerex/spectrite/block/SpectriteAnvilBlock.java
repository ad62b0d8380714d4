package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.landerex.spectrite.menu.SpectriteAnvilMenu;
import net.landerex.spectrite.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Spectrite Anvil. It opens the Spectrite anvil menu and wears through its own damage stages.
 */
public class SpectriteAnvilBlock extends AnvilBlock {
//  Main
  public SpectriteAnvilBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

/** The next damage stage of a Spectrite anvil, keeping its facing: pristine → slightly damaged →
 * very damaged. Returns null for a very damaged anvil or any other block. */
  @Nullable
  public static BlockState wear(BlockState anvil) {
    // Each stage copies f_48764_ from the old state, so the new anvil keeps that value.
    if (anvil.m_60713_(ModBlocks.SPECTRITE_ANVIL.get())) {
      return ModBlocks.SLIGHTLY_DAMAGED_SPECTRITE_ANVIL.get().m_49966_().m_61124_(f_48764_,
          anvil.m_61143_(f_48764_));
    }
    if (anvil.m_60713_(ModBlocks.SLIGHTLY_DAMAGED_SPECTRITE_ANVIL.get())) {
      return ModBlocks.VERY_DAMAGED_SPECTRITE_ANVIL.get().m_49966_().m_61124_(f_48764_,
          anvil.m_61143_(f_48764_));
    }
    // Callers must handle null both for the last stage and for blocks that aren't Spectrite
    // anvils.
    return null; // no further stage
  }
//  Access
  @Nullable
  public MenuProvider m_7246_(BlockState pState, Level pLevel, BlockPos pPos) {
    // Each opening builds a fresh menu tied to this level and position.
    return new SimpleMenuProvider((id, inventory, player) -> {
      return new SpectriteAnvilMenu(id, inventory, ContainerLevelAccess.m_39289_(pLevel, pPos));
    }, TITLE);
  }

//  Fields
  private static final Component TITLE = Component.m_237115_("container.repair");
}
