// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block standing, Block wall, Item.Properties properties, Direction attachmentDirection) {
        super(standing, properties);
        this.wallBlock = wall;
        this.attachmentDirection = attachmentDirection;
        BY_BLOCK.put(wall, this);
    }
    /** As the game: the first looking direction that yields a state (floor block along the attachment side, wall block otherwise). */
    @Nullable @Override protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState wallState = wallBlock.m_5573_(context);
        for (Direction dir : context.getNearestLookingDirections()) {
            if (dir == attachmentDirection.getOpposite()) continue;
            BlockState s = dir == attachmentDirection ? getBlock().m_5573_(context) : wallState;
            if (s != null) return s;
        }
        return null;
    }
}
