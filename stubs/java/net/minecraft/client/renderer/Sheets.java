// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;

public class Sheets {
    private static final RenderType CUTOUT_BLOCK_SHEET = RenderType.m_110452_(TextureAtlas.LOCATION_BLOCKS);
    private static final RenderType TRANSLUCENT_CULL_BLOCK_SHEET = RenderType.entityTranslucentCull(TextureAtlas.LOCATION_BLOCKS);
    private static final RenderType TRANSLUCENT_ITEM_CULL_BLOCK_SHEET = RenderType.itemEntityTranslucentCull(TextureAtlas.LOCATION_BLOCKS);

    public static RenderType cutoutBlockSheet() { return CUTOUT_BLOCK_SHEET; }
    public static RenderType translucentCullBlockSheet() { return TRANSLUCENT_CULL_BLOCK_SHEET; }
    public static RenderType m_110791_() { return TRANSLUCENT_ITEM_CULL_BLOCK_SHEET; }
}
