// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;

    @Override public BlockState m_8055_(BlockPos pos) { return Blocks.f_50016_.m_49966_(); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return null; }
    @Override public int getHeight() { return 0; }
    @Override public int m_141937_() { return 0; }
}
