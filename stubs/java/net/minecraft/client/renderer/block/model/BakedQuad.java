// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad {
    protected final int[] vertices;
    protected final int tintIndex;
    protected final Direction direction;
    protected final TextureAtlasSprite sprite;
    private final boolean shade;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade) {
        this.vertices = vertices; this.tintIndex = tintIndex; this.direction = direction; this.sprite = sprite; this.shade = shade;
    }
    public TextureAtlasSprite m_173410_() { return sprite; }
    public int[] m_111303_() { return vertices; }
    public boolean isTinted() { return tintIndex != -1; }
    public int m_111305_() { return tintIndex; }
    public Direction m_111306_() { return direction; }
    public boolean m_111307_() { return shade; }
}
