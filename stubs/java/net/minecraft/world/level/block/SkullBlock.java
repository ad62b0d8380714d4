// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkullBlock extends AbstractSkullBlock {
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;
    private static final VoxelShape SHAPE = m_49796_(4, 0, 4, 12, 8, 12);

    public SkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) { super(type, properties); m_49959_(f_49792_.m_61090_().m_61124_(ROTATION, 0)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(ROTATION); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    @Override public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(ROTATION, Mth.floor((context.getRotation() + 180.0F) / 22.5F + 0.5F) & 15); }

    public interface Type {}

    /**
     * Only one skull type exists here, while the game also has skeleton, zombie, player, creeper,
     * piglin and dragon types.
     */
    public enum Types implements Type { WITHER_SKELETON }
}
