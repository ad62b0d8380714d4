// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;
    public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * The base state supplier is ignored here, while the game's stairs keep it and hand several
     * behaviours, such as explosion resistance, on to the base block.
     */
    public StairBlock(Supplier<BlockState> base, BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_56841_, Direction.NORTH).m_61124_(HALF, Half.BOTTOM).m_61124_(SHAPE, StairsShape.STRAIGHT).m_61124_(WATERLOGGED, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_, HALF, SHAPE, WATERLOGGED); }

    /** Stand-in: the half slab plus the raised back half (corner shapes not modelled). */
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean top = state.m_61143_(HALF) == Half.TOP;
        VoxelShape slab = top ? m_49796_(0, 8, 0, 16, 16, 16) : m_49796_(0, 0, 0, 16, 8, 16);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        VoxelShape back = switch (state.m_61143_(f_56841_)) {
            case SOUTH -> m_49796_(0, y1, 8, 16, y2, 16);
            case WEST -> m_49796_(0, y1, 0, 8, y2, 16);
            case EAST -> m_49796_(8, y1, 0, 16, y2, 16);
            default -> m_49796_(0, y1, 0, 16, y2, 8);
        };
        return Shapes.or(slab, back);
    }

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        BlockPos pos = context.m_8083_();
        BlockState state = m_49966_().m_61124_(f_56841_, context.getHorizontalDirection())
                .m_61124_(HALF, face != Direction.DOWN && (face == Direction.UP || !(context.getClickLocation().f_82480_ - pos.m_123342_() > 0.5)) ? Half.BOTTOM : Half.TOP);
        // Waterlogged keeps its default false here, whereas the game sets it from the fluid at the
        // clicked position.
        return state.m_61124_(SHAPE, getStairsShape(state, context.getLevel(), pos));
    }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction.m_122434_().isHorizontal() ? state.m_61124_(SHAPE, getStairsShape(state, level, pos)) : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    private static StairsShape getStairsShape(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.m_61143_(f_56841_);
        BlockState front = level.m_8055_(pos.m_121945_(facing));
        if (isStairs(front) && state.m_61143_(HALF) == front.m_61143_(HALF)) {
            Direction d = front.m_61143_(f_56841_);
            if (d.m_122434_() != facing.m_122434_() && canTakeShape(state, level, pos, d.getOpposite()))
                return d == facing.getCounterClockWise() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
        }
        BlockState back = level.m_8055_(pos.m_121945_(facing.getOpposite()));
        if (isStairs(back) && state.m_61143_(HALF) == back.m_61143_(HALF)) {
            Direction d = back.m_61143_(f_56841_);
            if (d.m_122434_() != facing.m_122434_() && canTakeShape(state, level, pos, d))
                return d == facing.getCounterClockWise() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
        }
        return StairsShape.STRAIGHT;
    }

    private static boolean canTakeShape(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        BlockState s = level.m_8055_(pos.m_121945_(side));
        return !isStairs(s) || s.m_61143_(f_56841_) != state.m_61143_(f_56841_) || s.m_61143_(HALF) != state.m_61143_(HALF);
    }

    public static boolean isStairs(BlockState state) { return state.m_60734_() instanceof StairBlock; }
}
