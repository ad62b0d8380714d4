// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LadderBlock extends Block {
    public static final DirectionProperty f_54337_ = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty f_54338_ = BlockStateProperties.WATERLOGGED;

    public LadderBlock(BlockBehaviour.Properties properties) { super(properties); m_49959_(f_49792_.m_61090_().m_61124_(f_54337_, Direction.NORTH).m_61124_(f_54338_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54337_, f_54338_); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_54337_)) {
            case EAST -> m_49796_(0, 0, 0, 3, 16, 16);
            case WEST -> m_49796_(13, 0, 0, 16, 16, 16);
            case SOUTH -> m_49796_(0, 0, 0, 16, 16, 3);
            default -> m_49796_(0, 0, 13, 16, 16, 16);
        };
    }
    @Override public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.m_61143_(f_54337_);
        BlockPos behind = pos.m_121945_(facing.getOpposite());
        return level.m_8055_(behind).isFaceSturdy(level, behind, facing);
    }
    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction.getOpposite() == state.m_61143_(f_54337_) && !state.canSurvive(level, pos)) return Blocks.f_50016_.m_49966_();
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
    @Override @Nullable public BlockState m_5573_(BlockPlaceContext context) {
        if (!context.replacingClickedOnBlock()) {
            BlockState s = context.getLevel().m_8055_(context.m_8083_().m_121945_(context.getClickedFace().getOpposite()));
            if (s.m_60713_(this) && s.m_61143_(f_54337_) == context.getClickedFace()) return null;
        }
        BlockState state = m_49966_();
        for (Direction d : context.getNearestLookingDirections()) {
            if (d.m_122434_().isHorizontal()) {
                state = state.m_61124_(f_54337_, d.getOpposite());
                // Waterlogged is always set false here, whereas the game's ladder sets it true
                // when placed into a water source.
                if (state.canSurvive(context.getLevel(), context.m_8083_())) return state.m_61124_(f_54338_, false);
            }
        }
        return null;
    }
}
