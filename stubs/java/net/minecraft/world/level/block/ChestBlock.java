// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Places chests facing the player and pairs them into LEFT and RIGHT halves when placed or when a
 * neighbour changes, opening menus and animating lids through the block entity.
 */
public class ChestBlock extends AbstractChestBlock<ChestBlockEntity> {
    public static final DirectionProperty f_51478_ = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<ChestType> f_51479_ = BlockStateProperties.CHEST_TYPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 14, 15);

    public ChestBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> type) {
        super(properties, type);
        m_49959_(f_49792_.m_61090_().m_61124_(f_51478_, Direction.NORTH).m_61124_(f_51479_, ChestType.SINGLE).m_61124_(WATERLOGGED, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51478_, f_51479_, WATERLOGGED); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }
    /**
     * Returns the single-chest box for every chest type, whereas Minecraft stretches the shape
     * toward the partner for LEFT and RIGHT halves.
     */
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    public BlockEntityType<? extends ChestBlockEntity> blockEntityType() { return blockEntityType.get(); }

    public static DoubleBlockCombiner.BlockType getBlockType(BlockState state) {
        ChestType t = state.m_61143_(f_51479_);
        return t == ChestType.SINGLE ? DoubleBlockCombiner.BlockType.SINGLE : t == ChestType.RIGHT ? DoubleBlockCombiner.BlockType.FIRST : DoubleBlockCombiner.BlockType.SECOND;
    }
    public static Direction getConnectedDirection(BlockState state) {
        Direction d = state.m_61143_(f_51478_);
        return state.m_61143_(f_51479_) == ChestType.LEFT ? d.getClockWise() : d.getCounterClockWise();
    }

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        ChestType type = ChestType.SINGLE;
        Direction facing = context.getHorizontalDirection().getOpposite();
        boolean sneaking = context.isSecondaryUseActive();
        Direction clicked = context.getClickedFace();
        if (clicked.m_122434_().isHorizontal() && sneaking) {
            Direction partner = candidatePartnerFacing(context, clicked.getOpposite());
            if (partner != null && partner.m_122434_() != clicked.m_122434_()) {
                facing = partner;
                type = partner.getCounterClockWise() == clicked.getOpposite() ? ChestType.RIGHT : ChestType.LEFT;
            }
        }
        if (type == ChestType.SINGLE && !sneaking) {
            if (facing == candidatePartnerFacing(context, facing.getClockWise())) type = ChestType.LEFT;
            else if (facing == candidatePartnerFacing(context, facing.getCounterClockWise())) type = ChestType.RIGHT;
        }
        // Leaves WATERLOGGED false even when the chest is placed in water; Minecraft sets it from
        // the fluid at that position.
        return m_49966_().m_61124_(f_51478_, facing).m_61124_(f_51479_, type);
    }

    @Nullable private Direction candidatePartnerFacing(BlockPlaceContext context, Direction side) {
        BlockState s = context.getLevel().m_8055_(context.m_8083_().m_121945_(side));
        return s.m_60713_(this) && s.m_61143_(f_51479_) == ChestType.SINGLE ? s.m_61143_(f_51478_) : null;
    }

    /**
     * Schedules no water tick for a waterlogged chest, unlike Minecraft.
     */
    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (neighborState.m_60713_(this) && direction.m_122434_().isHorizontal()) {
            ChestType other = neighborState.m_61143_(f_51479_);
            if (state.m_61143_(f_51479_) == ChestType.SINGLE && other != ChestType.SINGLE && state.m_61143_(f_51478_) == neighborState.m_61143_(f_51478_)
                    && getConnectedDirection(neighborState) == direction.getOpposite()) return state.m_61124_(f_51479_, other.getOpposite());
        } else if (getConnectedDirection(state) == direction) {
            return state.m_61124_(f_51479_, ChestType.SINGLE);
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        MenuProvider provider = m_7246_(state, level, pos);
        // Opens the menu without awarding the open-chest statistic or angering nearby piglins,
        // both of which Minecraft does.
        if (provider != null) player.openMenu(provider);
        return InteractionResult.CONSUME;
    }

    /** A chest with a full block above it can't open (the game asks whether that block conducts redstone). */
    public DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> m_5641_(BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
        // A cat sitting on the chest does not block it here, though it does in Minecraft.
        return DoubleBlockCombiner.combineWithNeigbour(blockEntityType.get(), ChestBlock::getBlockType, ChestBlock::getConnectedDirection, f_51478_, state, level, pos,
                ignoreBlocked ? (l, p) -> false : (l, p) -> l.m_8055_(p.m_7494_()).m_60838_(l, p.m_7494_()));
    }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    @Override @Nullable public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.m_5776_() ? m_152132_(type, blockEntityType(), ChestBlockEntity::m_155343_) : null;
    }
}
