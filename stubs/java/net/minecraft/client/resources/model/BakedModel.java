// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
    List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random);
    boolean isCustomRenderer();
    // Forge: the item's render types (ItemBlockRenderTypes for an item stack).
    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) { return List.of(fabulous ? Sheets.translucentCullBlockSheet() : Sheets.m_110791_()); }
}
