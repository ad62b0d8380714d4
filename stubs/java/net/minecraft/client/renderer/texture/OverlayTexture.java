// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = pack(0, 10);
    public static int u(float progress) { return (int) (progress * 15.0F); }
    public static int v(boolean hurt) { return hurt ? 3 : 10; }
    public static int pack(int u, int v) { return u | v << 16; }
}
