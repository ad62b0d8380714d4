// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Material {
    private final ResourceLocation atlasLocation, texture;
    public Material(ResourceLocation atlasLocation, ResourceLocation texture) { this.atlasLocation = atlasLocation; this.texture = texture; }
    public TextureAtlasSprite m_119204_() { return new TextureAtlasSprite(atlasLocation, texture, 0.0F, 1.0F, 0.0F, 1.0F); }
}
