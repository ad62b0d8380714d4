// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallSkullBlock extends AbstractSkullBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public WallSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) { super(type, properties); m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> m_49796_(4, 4, 0, 12, 12, 8);
            case EAST -> m_49796_(0, 4, 4, 8, 12, 12);
            case WEST -> m_49796_(8, 4, 4, 16, 12, 12);
            default -> m_49796_(4, 4, 8, 12, 12, 16);
        };
    }
    /** Facing away from the first horizontal direction looked at whose block can't be replaced. */
    @Override @Nullable public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = m_49966_();
        for (Direction d : context.getNearestLookingDirections()) {
            if (d.m_122434_().isHorizontal()) {
                state = state.m_61124_(FACING, d.getOpposite());
                // This stub calls canBeReplaced without the placement context, whereas the game
                // passes it in, so blocks whose replaceability depends on the held item may be
                // judged differently.
                if (!context.getLevel().m_8055_(context.m_8083_().m_121945_(d)).canBeReplaced()) return state;
            }
        }
        return null;
    }
}
