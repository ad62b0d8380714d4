// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.VertexSorting;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

// Plain render state, no GL; the blend and depth state is public for tests to read.
public final class RenderSystem {
    public static boolean blend, depthMask = true;
    public static GlStateManager.SourceFactor srcFactor = GlStateManager.SourceFactor.SRC_ALPHA;
    public static GlStateManager.DestFactor dstFactor = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static Matrix4f textureMatrix = new Matrix4f();
    private static float glintAlpha = 1.0F;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static VertexSorting vertexSorting = VertexSorting.DISTANCE_TO_ORIGIN;

    private RenderSystem() {}
    public static void setTextureMatrix(Matrix4f m) { textureMatrix = new Matrix4f(m); }
    public static void resetTextureMatrix() { textureMatrix.identity(); }
    public static Matrix4f getTextureMatrix() { return textureMatrix; }
    public static void setShaderGlintAlpha(double a) { setShaderGlintAlpha((float) a); }
    public static void setShaderGlintAlpha(float a) { glintAlpha = a; }
    public static float getShaderGlintAlpha() { return glintAlpha; }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    public static float[] getShaderColor() { return shaderColor; }
    /**
     * These setters only record flags: there is no GL call and no render thread check, unlike
     * Minecraft's.
     */
    public static void depthMask(boolean flag) { depthMask = flag; }
    public static void enableBlend() { blend = true; }
    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) { srcFactor = src; dstFactor = dst; }
    public static void defaultBlendFunc() { blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA); }
    /**
     * This stores the location itself, with no range check, so a unit outside 0–11 throws.
     * Minecraft resolves the texture's id through the texture manager and skips units out of
     * range.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }
    public static VertexSorting getVertexSorting() { return vertexSorting; }
}
