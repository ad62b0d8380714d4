// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in: fire neither burns nor spreads; its age and side states are not modelled. */
public class FireBlock extends BaseFireBlock {
    public FireBlock(BlockBehaviour.Properties properties) { super(properties, 1.0F); }
}
