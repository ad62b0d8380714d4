// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlasLocation;
    public final ResourceLocation name;
    private final float u0, u1, v0, v1;

    // Stand-in constructor: the sprite's place in its atlas given directly.
    public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name, float u0, float u1, float v0, float v1) {
        this.atlasLocation = atlasLocation; this.name = name; this.u0 = u0; this.u1 = u1; this.v0 = v0; this.v1 = v1;
    }
    public ResourceLocation atlasLocation() { return atlasLocation; }
    public float m_118409_() { return u0; }
    public float getU1() { return u1; }
    public float m_118411_() { return v0; }
    public float getV1() { return v1; }
}
