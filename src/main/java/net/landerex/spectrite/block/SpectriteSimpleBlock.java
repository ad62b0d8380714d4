/*
 * Defines a plain block with no behaviour of its own beyond storing, in ODD, whether its
 * position's coordinate sum is odd. The value is computed at placement in m_5573_, checked again
 * in m_6807_ and recomputed in m_7417_, all through SpectriteOdd.
 */
package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * A plain Spectrite block which only tracks its {@link SpectriteOdd} parity.
 */
public class SpectriteSimpleBlock extends Block {

    public SpectriteSimpleBlock(BlockBehaviour.Properties properties) {
        super(properties);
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

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Must follow super. When level.m_5776_() is true it does nothing; otherwise it writes the
        // corrected state with flag 2 only when ODD differs from isOdd(pos), so a matching
        // placement causes no extra write.
        SpectriteOdd.correctOnPlace(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
    }
}
