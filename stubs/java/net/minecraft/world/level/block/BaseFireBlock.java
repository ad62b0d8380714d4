// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Fire gets a one-pixel-high shape; fireDamage is dropped, though Minecraft stores it to burn
 * entities inside.
 */
public abstract class BaseFireBlock extends Block {
    private static final VoxelShape DOWN_AABB = m_49796_(0, 0, 0, 16, 1, 16);

    public BaseFireBlock(BlockBehaviour.Properties properties, float fireDamage) { super(properties); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return DOWN_AABB; }
}
