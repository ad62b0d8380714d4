// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;
import org.joml.Matrix4f;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    // One quad of the arrow's texture (the game draws the shaft and head the same way).
    @Override public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        VertexConsumer c = buffers.m_6299_(RenderType.m_110452_(m_5478_(entity)));
        Matrix4f m = pose.m_85850_().m_252922_();
        float[][] q = {{-8, -2, 0, 0}, {8, -2, 0.5F, 0}, {8, 2, 0.5F, 0.15625F}, {-8, 2, 0, 0.15625F}};
        for (float[] v : q) c.m_252986_(m, v[0] * 0.05625F, v[1] * 0.05625F, 0).m_6122_(255, 255, 255, 255).m_7421_(v[2], v[3]).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0, 0, 1).m_5752_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
