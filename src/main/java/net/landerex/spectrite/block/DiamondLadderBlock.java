package net.landerex.spectrite.block;

import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The diamond ladder: a vanilla ladder under its own block, with no behaviour of its own.
 */
public class DiamondLadderBlock extends LadderBlock {
//  Main
  public DiamondLadderBlock(BlockBehaviour.Properties properties) {
    // Placement, climbing and shape all come from the vanilla parent.
    super(properties);
  }
}
