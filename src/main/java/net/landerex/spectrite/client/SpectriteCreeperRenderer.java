/*
 * Renders the spectrite creeper with the creeper model and an animated texture. Each frame, the
 * swell value from the entity drives both a scale applied to the pose and a value that toggles in
 * steps of 0.1. The texture is picked from frame locations resolved once per renderer.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.landerex.spectrite.entity.SpectriteCreeper;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Creeper renderer using the animated spectrite texture. */
public class SpectriteCreeperRenderer
        extends MobRenderer<SpectriteCreeper, CreeperModel<SpectriteCreeper>> {
    /**
     * Frame locations are looked up once here, and the texture method only selects among them.
     */
    private final ResourceLocation[] frames = SpectriteAnimatedTexture.frames("spectrite_creeper");

    public SpectriteCreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new CreeperModel<>(context.m_174023_(ModelLayers.f_171285_)), 0.5f);
    }

    @Override
    protected void m_7546_(SpectriteCreeper creeper, PoseStack poseStack, float partialTick) {
        float swell = creeper.m_32320_(partialTick);
        // This wobble uses the unclamped swell, scaled by 0.01 and by the swell itself, so it is
        // small and vanishes at zero swell.
        float inflation = 1.0f + Mth.m_14031_(swell * 100.0f) * swell * 0.01f;
        swell = Mth.m_14036_(swell, 0.0f, 1.0f);
        // Squaring twice gives swell to the fourth power, so growth stays small until late. At
        // swell 0.5 it is 0.0625, so the width factor is 1.025 before the wobble.
        swell *= swell;
        swell *= swell;
        float width = (1.0f + swell * 0.4f) * inflation;
        // Height divides by the wobble while width multiplies by it, so the two axes pulse in
        // opposite directions.
        float height = (1.0f + swell * 0.1f) / inflation;
        poseStack.m_85841_(width, height, width);
    }

    @Override
    protected float m_6931_(SpectriteCreeper creeper, float partialTick) {
        float swell = creeper.m_32320_(partialTick);
        // Truncating swell * 10 and testing its parity alternates in 0.1 steps. At swell 0.35 the
        // value is 3, which is odd, so it returns 0.5 after clamping. At swell 0.45 the value is
        // 4, which is even, so it returns 0.
        return ((int)(swell * 10.0f)) % 2 == 0 ? 0.0f : Mth.m_14036_(swell, 0.5f, 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(SpectriteCreeper creeper) {
        return SpectriteAnimatedTexture.current(frames);
    }
}
