/*
 * Renders two Spectrite skeleton variants through one private constructor. Each static factory
 * picks the body, inner-armour and outer-armour model layers, a texture folder and a scale. The
 * constructor bakes those layers into models, adds an armour layer and loads the frame list once.
 * At draw time the texture comes from that shared frame list rather than from the entity, and the
 * scale hook changes the pose stack only for a variant built with a non-unit scale.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

/** Renders the Spectrite skeletons with the animated frame texture. */
public class SpectriteSkeletonRenderer extends HumanoidMobRenderer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {

    /** Animated frame textures. */
    private final ResourceLocation[] frames;
    /** Render scale (wither skeletons are rendered bigger). */
    private final float scale;

    /**
     * Built with a scale of 1.0, so the scale hook leaves the pose stack untouched for this
     * variant.
     */
    public static SpectriteSkeletonRenderer skeleton(EntityRendererProvider.Context context) {
        return new SpectriteSkeletonRenderer(context, ModelLayers.f_171236_, ModelLayers.f_171238_,
                ModelLayers.f_171239_, "spectrite_skeleton", 1.0F);
    }

    /**
     * A scale of 1.2 makes this variant 20% larger on every axis.
     */
    public static SpectriteSkeletonRenderer witherSkeleton(EntityRendererProvider.Context context) {
        return new SpectriteSkeletonRenderer(context, ModelLayers.f_171216_, ModelLayers.f_171217_,
                ModelLayers.f_171218_, "spectrite_wither_skeleton", 1.2F);
    }

    private SpectriteSkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation model,
                                      ModelLayerLocation innerArmor, ModelLayerLocation outerArmor, String textureFolder, float scale) {
        super(context, new SkeletonModel<>(context.m_174023_(model)), 0.5F);
        // Worn armour is drawn with its own pair of skeleton models, baked from the inner and
        // outer armour layers passed in.
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new SkeletonModel<>(context.m_174023_(innerArmor)),
                new SkeletonModel<>(context.m_174023_(outerArmor)),
                context.m_266367_()));
        this.frames = SpectriteAnimatedTexture.frames(textureFolder);
        this.scale = scale;
    }

    @Override
    protected void m_7546_(AbstractSkeleton skeleton, PoseStack poseStack, float partialTick) {
        if (scale != 1.0F) {
            poseStack.m_85841_(scale, scale, scale);
        }
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton skeleton) {
        // The skeleton argument is ignored, so every skeleton of one variant shows the same frame
        // at a given moment.
        return SpectriteAnimatedTexture.current(frames);
    }
}
