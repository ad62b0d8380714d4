/*
 * Defines a solid block that stores its position's parity in ODD like the other Spectrite blocks,
 * while answering its shape queries with two different shapes. m_5939_ returns the shorter
 * SURFACE, the two other shape methods return Shapes.m_83144_(), and m_7357_ returns false for
 * every path type.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Spectrite Sand — a full-looking block whose collision surface sits
 * slightly below the top of the block. Tracks the {@link SpectriteOdd#ODD}
 * parity of its position.
 */
public class SpectriteSandBlock extends Block {

    /** Spans the full block footprint and is 14/16 tall. */
    private static final VoxelShape SURFACE = Block.m_49796_(0, 0, 0, 16, 14, 16);

    public SpectriteSandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(SpectriteOdd.ODD, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SpectriteOdd.ODD);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from m_49966_() and sets ODD from the position given by context.m_8083_(); for
        // (2, 63, -4) the sum 61 is odd, so ODD becomes true. A negative sum still counts as odd,
        // since -1 % 2 is -1, not 0.
        return SpectriteOdd.fix(this.m_49966_(), context.m_8083_());
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        SpectriteOdd.correctOnPlace(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // fix only touches ODD, so whatever super returns keeps its other values while ODD is
        // recomputed from pos on each call.
        return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SURFACE;
    }

    /**
     * Ignores SURFACE and returns Shapes.m_83144_() for every state and position, as m_5909_ below
     * also does.
     */
    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** Not pathfindable for any path type. */
    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }
}
