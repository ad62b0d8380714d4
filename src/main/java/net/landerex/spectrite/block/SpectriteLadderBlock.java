/*
 * Defines a ladder that adds the position-parity ODD property used by the other Spectrite blocks
 * to LadderBlock's own state. Placement, post-placement and m_7417_ all pass through SpectriteOdd,
 * so ODD follows the block's position while LadderBlock decides everything else.
 */
package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Spectrite Ladder — a ladder that also tracks the {@link SpectriteOdd#ODD}
 * parity of its position.
 */
public class SpectriteLadderBlock extends LadderBlock {

    public SpectriteLadderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54337_, Direction.NORTH)
                .m_61124_(f_54338_, false)
                .m_61124_(SpectriteOdd.ODD, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps LadderBlock's properties, including the f_54337_ and f_54338_
        // values set in the constructor, before ODD is added.
        super.m_7926_(builder);
        builder.m_61104_(SpectriteOdd.ODD);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        // LadderBlock can return null here; that null is passed on untouched, since fix reads
        // properties from the state it is given.
        return state == null ? null : SpectriteOdd.fix(state, context.m_8083_());
    }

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
}
