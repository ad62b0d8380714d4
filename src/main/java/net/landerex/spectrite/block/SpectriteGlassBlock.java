/*
 * Defines a half-transparent block that stores, in ODD, whether the coordinate sum of its own
 * position is odd. The value is computed in m_5573_, written again in m_6807_ if it still
 * disagrees, and recomputed in m_7417_. SpectriteOdd supplies the parity math for each of these
 * steps.
 */
package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Spectrite Glass — a half-transparent block that tracks the
 * {@link SpectriteOdd#ODD} parity of its position.
 */
public class SpectriteGlassBlock extends HalfTransparentBlock {

    public SpectriteGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // ODD starts false here because its real value depends on position, which m_5573_ and the
        // later hooks set from the block's coordinates.
        this.m_49959_(this.m_49966_()
                .m_61124_(SpectriteOdd.ODD, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SpectriteOdd.ODD);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return SpectriteOdd.fix(this.m_49966_(), context.m_8083_());
    }

    /**
     * Runs super first, then correctOnPlace. That call returns early when level.m_5776_() is true,
     * and otherwise writes with flag 2 only on a mismatch, e.g. ODD=false at (1, 0, 0), whose sum
     * 1 is odd.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        SpectriteOdd.correctOnPlace(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
    }

    /** Lets skylight pass through. */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }
}
