/*
 * Renders endermen with an animated skin and replaces the stock eye layer with one whose texture
 * follows its own frame sequence. The constructor first removes every EnderEyesLayer and then adds
 * the replacement, so only the animated eyes draw.
 */
package net.landerex.spectrite.client;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

/** Enderman with animated skin and eyes. */
public class SpectriteEndermanRenderer extends EndermanRenderer {
    private final ResourceLocation[] frames = SpectriteAnimatedTexture.frames("spectrite_enderman");

    public SpectriteEndermanRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal is by type, so any number of matching layers go, and it must run before the new
        // layer is added, or eyes would draw twice.
        this.f_115291_.removeIf(layer -> layer instanceof EnderEyesLayer);
        this.m_115326_(new SpectriteEndermanEyesLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(EnderMan entity) {
        return SpectriteAnimatedTexture.current(this.frames);
    }

    /**
     * This layer holds no state beyond its frame list, which it resolves once per instance.
     */
    private static class SpectriteEndermanEyesLayer extends EyesLayer<EnderMan, EndermanModel<EnderMan>> {
        private final ResourceLocation[] eyeFrames =
                SpectriteAnimatedTexture.frames("spectrite_enderman_eyes");

        SpectriteEndermanEyesLayer(SpectriteEndermanRenderer renderer) {
            super(renderer);
        }

        @Override
        public RenderType m_5708_() {
            // A render type is requested on every call with the current eye frame, so the eyes
            // advance with the animation without stored state.
            return RenderType.m_110488_(SpectriteAnimatedTexture.current(this.eyeFrames));
        }
    }
}
