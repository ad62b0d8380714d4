// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    public final ResourceLocation name;
    private final float u0, v0;

    // Stand-in constructor: the sprite's place in its atlas given directly.
    public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name, float u0, float u1, float v0, float v1) {
        this.name = name; this.u0 = u0; this.v0 = v0;
    }
    public float m_118409_() { return u0; }
    public float m_118411_() { return v0; }
}
