// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stores the skull type and gives each placed skull a new SkullBlockEntity.
 */
public abstract class AbstractSkullBlock extends BaseEntityBlock {
    private final SkullBlock.Type type;

    public AbstractSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) { super(properties); this.type = type; }
    public SkullBlock.Type getType() { return type; }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SkullBlockEntity(pos, state); }
}
