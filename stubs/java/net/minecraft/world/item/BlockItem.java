// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }

    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
    /**
     * Unlike the game's place, the state is not checked for survival or entity collision, and no
     * setPlacedBy, block-entity data, place sound or game event follows setting the block.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        Level level = context.getLevel();
        if (state == null || !level.m_7731_(context.m_8083_(), state, 11)) return InteractionResult.FAIL;
        Player player = context.getPlayer();
        if (player == null || !player.m_150110_().f_35937_) context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.m_5776_());
    }
    @Nullable protected BlockState getPlacementState(BlockPlaceContext context) { return block.m_5573_(context); }
    @Override public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id == null ? super.getDescriptionId() : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
