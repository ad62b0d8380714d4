/*
 * Draws the chest item closed, using the same animated frame as placed chests. The model parts are
 * taken from the game's entity model set on the first render and kept for later calls. Each render
 * draws lid, lock and bottom between a push and a pop of the pose stack, through
 * RenderType.m_110452_ with the current frame.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders spectrite chest items with the single chest model, closed, using
 * the same animation frame as the placed chest.
 */
public class SpectriteChestItemRenderer extends BlockEntityWithoutLevelRenderer {

    private ModelPart lid;
    private ModelPart bottom;
    private ModelPart lock;

    public SpectriteChestItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // lid serves as the loaded flag, and all three parts are set together, so one null check
        // covers them.
        if (this.lid == null) {
            ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171275_);
            this.bottom = root.m_171324_("bottom");
            this.lid = root.m_171324_("lid");
            this.lock = root.m_171324_("lock");
        }

        poseStack.m_85836_();

        ResourceLocation frame = SpectriteChestRenderer.currentFrame();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110452_(frame));

        // The x rotation stays on the parts between calls, so it is set to zero on every render to
        // keep the lid shut.
        this.lid.f_104203_ = 0.0f;
        this.lock.f_104203_ = 0.0f;

        this.lid.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        this.lock.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        this.bottom.m_104301_(poseStack, consumer, packedLight, packedOverlay);

        poseStack.m_85849_();
    }
}
