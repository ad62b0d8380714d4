// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;

public class SkullModel extends SkullModelBase {
    private final ModelPart root;
    protected final ModelPart head;
    public SkullModel(ModelPart root) { this.root = root; this.head = root.m_171324_("head"); }
    @Override public void setupAnim(float mouthAnimation, float yRot, float xRot) { head.f_104204_ = yRot * ((float) Math.PI / 180F); head.f_104203_ = xRot * ((float) Math.PI / 180F); }
    @Override public void m_7695_(PoseStack pose, VertexConsumer c, int light, int overlay, float r, float g, float b, float a) { root.m_104306_(pose, c, light, overlay, r, g, b, a); }
}
