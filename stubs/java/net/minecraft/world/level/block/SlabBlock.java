// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.SLAB_TYPE;
    public static final BooleanProperty f_56354_ = BlockStateProperties.WATERLOGGED;
    protected static final VoxelShape BOTTOM_AABB = m_49796_(0, 0, 0, 16, 8, 16), TOP_AABB = m_49796_(0, 8, 0, 16, 16, 16);

    public SlabBlock(BlockBehaviour.Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_, f_56354_); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        SlabType t = state.m_61143_(f_56353_);
        return t == SlabType.DOUBLE ? Shapes.m_83144_() : t == SlabType.TOP ? TOP_AABB : BOTTOM_AABB;
    }
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        BlockState there = context.getLevel().m_8055_(pos);
        // Waterlogged is always set false in this method, whereas the game sets it from the fluid
        // already at the position. The game also overrides canBeReplaced so that a second slab can
        // join a single one, and this stub does not.
        if (there.m_60713_(this)) return there.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        BlockState bottom = m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false);
        Direction face = context.getClickedFace();
        return face != Direction.DOWN && (face == Direction.UP || !(context.getClickLocation().f_82480_ - pos.m_123342_() > 0.5)) ? bottom : bottom.m_61124_(f_56353_, SlabType.TOP);
    }
}
