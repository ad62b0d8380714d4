package net.landerex.spectrite.client.glint;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.network.GlintStyleMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side tracking of which of the bundled superchromatic glint styles is active. The chosen style's image is
 * registered under the shared {@link SpectriteRenderTypes#SUPERCHROMATIC_TEXTURE} location.
 */
@OnlyIn(Dist.CLIENT)
public final class GlintStyles {
    /**
     * Index into GlintStyleMessage.STYLES. It is used only when the configured style is not found
     * in that list.
     */
    private static int worldStyle = 0;

    private GlintStyles() {}

    /**
     * Adopts the style assigned to this world and reapplies the texture.
     */
    public static void setWorldStyle(int index) {
        // Wraps out-of-range indices: with 4 styles, -1 becomes 3 and 5 becomes 1. An empty STYLES
        // list makes this throw ArithmeticException.
        worldStyle = Math.floorMod(index, GlintStyleMessage.STYLES.size());
        apply();
    }

    private static void apply() {
        // The configured style wins if it is a known one; otherwise the world's style applies.
        int personal = GlintStyleMessage.STYLES.indexOf(Config.glintStyle);
        String style = GlintStyleMessage.STYLES.get(personal >= 0 ? personal : worldStyle);
        ResourceLocation file = ResourceLocation.fromNamespaceAndPath(
                "spectrite", "textures/misc/glint/" + style + ".png");
        // Replaces whatever texture was registered under the shared location, so every render type
        // sampling it switches style at once.
        Minecraft.m_91087_().m_91097_().m_118495_(
                SpectriteRenderTypes.SUPERCHROMATIC_TEXTURE, new SimpleTexture(file));
    }
}
