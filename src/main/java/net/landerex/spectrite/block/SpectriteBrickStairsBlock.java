/*
 * Stairs that add SpectriteOdd.ODD to the vanilla stair states. The placement state, onPlace and
 * neighbour updates each route through SpectriteOdd, so the property follows the block's position
 * through every change.
 */
package net.landerex.spectrite.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Spectrite brick stairs: stairs carrying the odd/even pattern property, kept in step with their
 * position when placed or updated.
 */
public class SpectriteBrickStairsBlock extends StairBlock {

  public SpectriteBrickStairsBlock(Supplier<BlockState> base, BlockBehaviour.Properties props) {
    super(base, props);
    // ODD starts false in the default state until a position is known; the base stair properties
    // are left as super set them.
    m_49959_(m_49966_().m_61124_(SpectriteOdd.ODD, false));
  }

  /**
   * ODD must be added here before the constructor's setValue, or that call would throw.
   */
  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    super.m_7926_(builder);
    builder.m_61104_(SpectriteOdd.ODD);
  }

  @Nullable
  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    BlockState placed = super.m_5573_(context);
    // A refused placement (null) stays null rather than being passed to fix.
    return placed == null ? null : SpectriteOdd.fix(placed, context.m_8083_());
  }

  @Override
  public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState previous, boolean movedByPiston) {
    super.m_6807_(state, level, pos, previous, movedByPiston);
    // Runs after super's onPlace so the correction sees the state as it sits in the level.
    SpectriteOdd.correctOnPlace(state, level, pos);
  }

  @Override
  public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
    // fix wraps the state super returns, so changes to stair shape from neighbours are kept and
    // ODD is reapplied on top.
    return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
  }
}
