package net.landerex.spectrite.block;

import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Spectrite fire: vanilla fire behaviour under its own block.
 */
public class SpectriteFireBlock extends FireBlock {
  public SpectriteFireBlock(BlockBehaviour.Properties properties) {
    // Burning and spreading come entirely from the vanilla fire parent.
    super(properties);
  }
}
