/*
 * A slab whose states also carry SpectriteOdd.ODD. Three hooks pass the state through
 * SpectriteOdd: the placement state, onPlace once the block is in the level, and each neighbour
 * update. This way the property is reapplied however the block arrives or changes.
 */
package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Spectrite brick slab: a slab carrying the odd/even pattern property, kept in step with its position
 * when placed or updated.
 */
public class SpectriteBrickSlabBlock extends SlabBlock {
  public SpectriteBrickSlabBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // The default state has to name ODD because the constructor registers it. Until the position
    // is known, it starts as a bottom, dry slab with ODD false.
    m_49959_(f_49792_.m_61090_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false)
        .m_61124_(SpectriteOdd.ODD, false));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    super.m_7926_(builder);
    // Without this, setting ODD in the constructor would throw, since the property wouldn't belong
    // to the state definition.
    builder.m_61104_(SpectriteOdd.ODD);
  }

  @Nullable
  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    BlockState placed = super.m_5573_(context);
    // A null from super means placement is refused; it's passed on unchanged.
    return placed == null ? null : SpectriteOdd.fix(placed, context.m_8083_());
  }

  @Override
  public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState previous, boolean movedByPiston) {
    super.m_6807_(state, level, pos, previous, movedByPiston);
    // Called after super so the state already in the level gets one more correction.
    SpectriteOdd.correctOnPlace(state, level, pos);
  }

  @Override
  public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
    // Super handles its own update first; fix then works on that result with the same position.
    return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
  }
}
