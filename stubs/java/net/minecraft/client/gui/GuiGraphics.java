// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Records what would be drawn, in call order per kind, with screen coordinates as passed.
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight, float[] color) {}
    public record Text(String text, int x, int y, int color, boolean shadow) {}
    public record ItemDraw(ItemStack stack, int x, int y) {}
    public record Fill(int x1, int y1, int x2, int y2, int color1, int color2) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<ItemDraw> items = new ArrayList<>();
    public final List<ItemDraw> tooltips = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    private final Minecraft minecraft;

    /**
     * bufferSource is ignored; nothing is batched or flushed.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.minecraft = minecraft; }

    public int guiWidth() { return minecraft.getWindow().m_85445_(); }
    public void m_280246_(float r, float g, float b, float a) { RenderSystem.setShaderColor(r, g, b, a); }

    /**
     * Corners are recorded as given, while the game swaps them when x1 is less than x2 or y1 is
     * less than y2.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color, color)); }
    public void fillGradient(int x1, int y1, int x2, int y2, int from, int to) { fills.add(new Fill(x1, y1, x2, y2, from, to)); }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { texts.add(new Text(text.getString(), x, y, color, shadow)); return x + font.m_92852_(text) + (shadow ? 1 : 0); }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { m_280398_(texture, x, y, 0, u, v, width, height, 256, 256); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { m_280398_(texture, x, y, 0, u, v, width, height, texWidth, texHeight); }
    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x, y, z, u, v, width, height, texWidth, texHeight, RenderSystem.getShaderColor().clone()));
    }
    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
        blits.add(new Blit(sprite.name, x, y, z, sprite.m_118409_(), sprite.m_118411_(), width, height, 0, 0, RenderSystem.getShaderColor().clone()));
    }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(new ItemDraw(stack, x, y)); }
    public void m_280153_(Font font, ItemStack stack, int x, int y) { tooltips.add(new ItemDraw(stack, x, y)); }
}
