/*
 * Renders the spectrite blaze with the standard blaze model and a 0.5 shadow. Its texture is
 * chosen on every request from an animated frame list that is built once for each renderer.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.entity.SpectriteBlaze;
import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpectriteBlazeRenderer extends MobRenderer<SpectriteBlaze, BlazeModel<SpectriteBlaze>> {

    /**
     * The frame list is built once; SpectriteAnimatedTexture.current picks the frame on each call.
     */
    private final ResourceLocation[] frames = SpectriteAnimatedTexture.frames("spectrite_blaze");

    public SpectriteBlazeRenderer(EntityRendererProvider.Context context) {
        super(context, new BlazeModel<>(context.m_174023_(ModelLayers.f_171270_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(SpectriteBlaze entity) {
        return SpectriteAnimatedTexture.current(this.frames);
    }
}
