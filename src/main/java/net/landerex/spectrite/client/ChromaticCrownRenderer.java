/*
 * Draws a flat, textured, coloured crown above an entity after it renders, but only for
 * prismatic-tier entities or ones with a chroma crown. onRenderLivingPost filters the entity,
 * adjusts a pose on the event's PoseStack and picks a colour. It then hands the pose to quad
 * twice, once per winding, and quad writes four vertices each time.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.landerex.spectrite.SpectriteSpectrum;
import net.landerex.spectrite.combat.ChromaticMobs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "spectrite", value = Dist.CLIENT)
public final class ChromaticCrownRenderer {

    private static final ResourceLocation CROWN =
            ResourceLocation.fromNamespaceAndPath("spectrite", "textures/entity/chromatic_crown.png");

    private static final float HALF_WIDTH = 0.32f;
    private static final float HALF_HEIGHT = 0.20f;
    private static final float CLEARANCE = 0.4f;
    private static final float ALPHA = 0.8f;

    private ChromaticCrownRenderer() {}

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // The tier is read once and used twice: by the gate below and by the colour choice.
        boolean prismatic = ChromaticMobs.tierOf(entity) == ChromaticMobs.Tier.PRISMATIC;
        if (!prismatic && !ChromaticMobs.hasChromaCrown(entity)) {
            return;
        }
        // Entities for which m_20145_ is true get no crown, even when they qualify.
        if (entity.m_20145_()) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        // The second offset argument is m_20206_ plus CLEARANCE, e.g. 1.8 + 0.4 = 2.2.
        poseStack.m_85837_(0.0D, entity.m_20206_() + CLEARANCE, 0.0D);
        poseStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
        // The scale factors (-1, -1, 1) negate the first two axes of every corner that quad
        // writes.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

        float[] rgb;
        if (prismatic) {
            rgb = SpectriteSpectrum.components(0);
        } else {
            // The packed int holds red in bits 16-23, green in bits 8-15 and blue in bits 0-7;
            // 0xFF8000 unpacks to 1.0, about 0.502 and 0.0.
            int packed = ChromaticMobs.chromaCrownColor(entity);
            rgb = new float[] {
                    ((packed >> 16) & 0xFF) / 255.0F,
                    ((packed >> 8) & 0xFF) / 255.0F,
                    (packed & 0xFF) / 255.0F
            };
        }

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // plain unwraps a ChromaticGlintBuffers source to its delegate, so the crown's vertices
        // are never copied into the mob glint builder.
        VertexConsumer consumer = ChromaticGlintBuffers.plain(event.getMultiBufferSource())
                .m_6299_(RenderType.m_234338_(CROWN));

        // Draw both windings so the crown shows from either side.
        quad(consumer, pose, rgb, false);
        quad(consumer, pose, rgb, true);

        poseStack.m_85849_();
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, float[] rgb, boolean reversed) {
        // Each row is x, y, u, v, forming a 0.64 by 0.40 rectangle; u runs from 0 on the positive
        // x side to 1 on the negative x side.
        float[][] corners = {
                {HALF_WIDTH, -HALF_HEIGHT, 0.0F, 0.0F},
                {-HALF_WIDTH, -HALF_HEIGHT, 1.0F, 0.0F},
                {-HALF_WIDTH, HALF_HEIGHT, 1.0F, 1.0F},
                {HALF_WIDTH, HALF_HEIGHT, 0.0F, 1.0F}
        };
        for (int i = 0; i < 4; ++i) {
            // When reversed, the loop visits rows 3, 2, 1, 0, which flips the winding, and the
            // normal's third component becomes -1 to match.
            float[] c = corners[reversed ? 3 - i : i];
            consumer.m_252986_(pose, c[0], c[1], 0.0F)
                    .m_85950_(rgb[0], rgb[1], rgb[2], ALPHA)
                    .m_7421_(c[2], c[3])
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(15728880)
                    .m_5601_(0.0F, 0.0F, reversed ? -1.0F : 1.0F)
                    .m_5752_();
        }
    }

}
