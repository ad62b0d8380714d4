/*
 * Builds the glint render types drawn over items, armor, mobs and charging shields, each sampling
 * one of two glint textures. Four private factories assemble them from one shared set of state
 * shards, and they differ in shader, texturing shard, layering and one boolean argument. When a
 * type is set up, its texturing shard calls setupGlintTexturing, which loads a time-driven,
 * scrolling, rotated texture matrix into RenderSystem; the clear step resets that matrix. The
 * static mobSpeed is read each time a mob glint is set up, so setMobSpeed changes take effect
 * without rebuilding any type.
 */
package net.landerex.spectrite.client.glint;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class SpectriteRenderTypes extends RenderType {
    // Only exists so this class can extend RenderType and reach its protected state shards.
    private SpectriteRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    /** Textures sampled by the glint render types. */
    public static final ResourceLocation SUPERCHROMATIC_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "spectrite", "textures/misc/glint/superchromaticity.png");
    /**
     * GlintStyles registers the chosen style image only under SUPERCHROMATIC_TEXTURE, so switching
     * styles leaves the chromaticity glints on this fixed image.
     */
    public static final ResourceLocation CHROMATICITY_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "spectrite", "textures/misc/glint/chromaticity.png");

    /** Scale factor applied to the glint pattern. */
    private static final float PATTERN_SCALE = 0.75F;

    /** The pattern's drift rate multipliers. */
    private static final float ITEM_SPEED = 0.25F;
    /**
     * Also the base rate for mob glints, which multiply it by mobSpeed.
     */
    private static final float ARMOR_SPEED = 1.0F;
    /** Additional drift rate multiplier for mob glints. */
    private static float mobSpeed = 1.0F;

    /**
     * Takes any value with no range check. A speed of 0 makes time constant, so the mob pattern
     * stops drifting.
     */
    public static void setMobSpeed(float speed) {
        mobSpeed = speed;
    }

    /**
     * Sets a scrolling, rotated glint texture matrix with the given scale and drift rate.
     */
    private static void setupGlintTexturing(float scale, float speed) {
        // time grows with the value of Util.m_137550_(), the option value read from the client
        // options, a fixed 8 and the speed. Casting to long drops the fraction.
        long time = (long) (Util.m_137550_() * Minecraft.m_91087_().f_91066_.m_267805_().m_231551_() * 8.0 * speed);
        // For non-negative time, the remainders wrap both offsets into [0, 1); x repeats every
        // 110000 units and y every 30000. For example, time 220000 gives xOffset 0 and yOffset
        // 10000/30000 ≈ 0.333.
        float xOffset = (time % 110000L) / 110000.0F;
        float yOffset = (time % 30000L) / 30000.0F;
        Matrix4f texture = new Matrix4f().translation(-xOffset, yOffset, 0.0F);
        // 0.17453292 radians is 10 degrees. Because JOML multiplies on the right, a texture
        // coordinate is scaled first, then rotated, then translated.
        texture.rotateZ(0.17453292F).scale(scale);
        // Stays in effect until the shard's clear step calls RenderSystem.resetTextureMatrix.
        RenderSystem.setTextureMatrix(texture);
    }

    /**
     * Texturing shards for item, armor and mob glints.
     */
    private static final RenderStateShard.TexturingStateShard ITEM_TEXTURING = new RenderStateShard.TexturingStateShard(
            "spectrite_item_glint_texturing", () -> setupGlintTexturing(PATTERN_SCALE * 8.0F, ITEM_SPEED), RenderSystem::resetTextureMatrix);
    /**
     * Items scale by 0.75 × 8 = 6.0, while armor here and mobs below use 0.75 × 0.16 = 0.12.
     */
    private static final RenderStateShard.TexturingStateShard ARMOR_TEXTURING = new RenderStateShard.TexturingStateShard(
            "spectrite_armor_glint_texturing", () -> setupGlintTexturing(PATTERN_SCALE * 0.16F, ARMOR_SPEED), RenderSystem::resetTextureMatrix);
    /**
     * The lambda reads mobSpeed on every setup rather than once at construction. For example,
     * mobSpeed 2 doubles the armor rate.
     */
    private static final RenderStateShard.TexturingStateShard MOB_TEXTURING = new RenderStateShard.TexturingStateShard(
            "spectrite_mob_glint_texturing", () -> setupGlintTexturing(PATTERN_SCALE * 0.16F, ARMOR_SPEED * mobSpeed), RenderSystem::resetTextureMatrix);

    /**
     * The texturing shards must be declared above these fields. Static fields initialize in
     * textual order, so a type built earlier would capture a null shard. Each _DIRECT variant
     * differs from its partner only in the shader shard passed in.
     */
    public static final RenderType SUPERCHROMATIC_ITEM_GLINT = itemGlint("spectrite_superchromatic_glint", SUPERCHROMATIC_TEXTURE, f_173081_);
    public static final RenderType SUPERCHROMATIC_ITEM_GLINT_DIRECT = itemGlint("spectrite_superchromatic_glint_direct", SUPERCHROMATIC_TEXTURE, f_173082_);
    /**
     * Armor types add layering shard f_110119_, the same one the nudged mob glints use.
     */
    public static final RenderType SUPERCHROMATIC_ARMOR_GLINT = armorGlint("spectrite_superchromatic_armor_glint", SUPERCHROMATIC_TEXTURE);
    public static final RenderType CHROMATICITY_ITEM_GLINT = itemGlint("spectrite_chromaticity_glint", CHROMATICITY_TEXTURE, f_173081_);
    public static final RenderType CHROMATICITY_ITEM_GLINT_DIRECT = itemGlint("spectrite_chromaticity_glint_direct", CHROMATICITY_TEXTURE, f_173082_);
    public static final RenderType CHROMATICITY_ARMOR_GLINT = armorGlint("spectrite_chromaticity_armor_glint", CHROMATICITY_TEXTURE);
    /** Dimmed chromaticity glint shown on a charging diamond shield. */
    public static final RenderType DIAMOND_SHIELD_GLINT_CHARGING = dimmedItemGlint("spectrite_diamond_shield_glint", CHROMATICITY_TEXTURE, 0.5F);
    /** Dimmed superchromatic glint shown on a charging spectrite shield. */
    public static final RenderType SPECTRITE_SHIELD_GLINT_CHARGING = dimmedItemGlint("spectrite_shield_glint", SUPERCHROMATIC_TEXTURE, 1.0F / 3.0F);

    /**
     * Each plain and nudged pair differs only in its layering shard: f_110117_ for plain,
     * f_110119_ for nudged.
     */
    public static final RenderType SPECTRITE_MOB_GLINT = mobGlint("spectrite_mob_glint", SUPERCHROMATIC_TEXTURE, f_110117_);
    public static final RenderType SPECTRITE_NUDGED_GLINT = mobGlint("spectrite_mob_nudged_glint", SUPERCHROMATIC_TEXTURE, f_110119_);
    public static final RenderType CHROMA_MOB_GLINT = mobGlint("spectrite_chroma_mob_glint", CHROMATICITY_TEXTURE, f_110117_);
    public static final RenderType CHROMA_NUDGED_GLINT = mobGlint("spectrite_chroma_mob_nudged_glint", CHROMATICITY_TEXTURE, f_110119_);

    /**
     * Every factory builds QUADS in DefaultVertexFormat.f_85817_ with buffer size 256, a texture
     * shard flagged (true, false), and the same four shards f_110115_, f_110110_, f_110112_ and
     * f_110137_. Here only the shader varies.
     */
    private static RenderType itemGlint(String name, ResourceLocation texture, RenderStateShard.ShaderStateShard shader) {
        return m_173215_(name, DefaultVertexFormat.f_85817_, VertexFormat.Mode.QUADS, 256, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(shader)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, true, false))
                        .m_110687_(f_110115_)
                        .m_110661_(f_110110_)
                        .m_110663_(f_110112_)
                        .m_110685_(f_110137_)
                        .m_110683_(ITEM_TEXTURING)
                        .m_110691_(false));
    }

    /**
     * Each call builds its own texturing shard, named from the type name, so the two shield types
     * keep separate strengths.
     */
    private static RenderType dimmedItemGlint(String name, ResourceLocation texture, float strength) {
        // Item glint texturing that also scales the glint alpha by strength while drawing.
        RenderStateShard.TexturingStateShard texturing = new RenderStateShard.TexturingStateShard(name + "_texturing",
                () -> {
                    setupGlintTexturing(PATTERN_SCALE * 8.0F, ITEM_SPEED);
                    // For example, an option value of 0.9 with strength 1/3 gives alpha 0.3, and
                    // the diamond shield's 0.5 gives 0.45.
                    RenderSystem.setShaderGlintAlpha(Minecraft.m_91087_().f_91066_.m_267782_().m_231551_() * strength);
                }, () -> {
                    RenderSystem.resetTextureMatrix();
                    // Clearing restores the unscaled option value rather than a saved one, so
                    // glints drawn afterwards are not left dimmed.
                    RenderSystem.setShaderGlintAlpha(Minecraft.m_91087_().f_91066_.m_267782_().m_231551_());
                });
        // Uses shader f_173082_, the same shader as the _DIRECT item glints.
        return m_173215_(name, DefaultVertexFormat.f_85817_, VertexFormat.Mode.QUADS, 256, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173082_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, true, false))
                        .m_110687_(f_110115_)
                        .m_110661_(f_110110_)
                        .m_110663_(f_110112_)
                        .m_110685_(f_110137_)
                        .m_110683_(texturing)
                        .m_110691_(false));
    }

    private static RenderType armorGlint(String name, ResourceLocation texture) {
        // Unlike the item factory, this one uses shader f_173079_ and the armor texturing shard,
        // and adds layering.
        return m_173215_(name, DefaultVertexFormat.f_85817_, VertexFormat.Mode.QUADS, 256, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173079_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, true, false))
                        .m_110687_(f_110115_)
                        .m_110661_(f_110110_)
                        .m_110663_(f_110112_)
                        .m_110685_(f_110137_)
                        .m_110683_(ARMOR_TEXTURING)
                        .m_110669_(f_110119_)
                        .m_110691_(false));
    }

    private static RenderType mobGlint(String name, ResourceLocation texture, RenderStateShard.LayeringStateShard layering) {
        // Unlike the item and armor factories, this one passes false as the sixth argument. It
        // also uses shader f_173084_, the mob texturing shard and a layering shard chosen by the
        // caller.
        return m_173215_(name, DefaultVertexFormat.f_85817_, VertexFormat.Mode.QUADS, 256, false, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173084_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, true, false))
                        .m_110687_(f_110115_)
                        .m_110661_(f_110110_)
                        .m_110663_(f_110112_)
                        .m_110685_(f_110137_)
                        .m_110683_(MOB_TEXTURING)
                        .m_110669_(layering)
                        .m_110691_(false));
    }
}
