// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// No cubes: a leaf part draws one 1x1 pixel quad at its pivot, so the pose it was drawn with lands in the buffer.
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    // Stand-in constructor: named children only.
    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }
    public void m_104299_(PoseStack pose) {
        pose.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) { m_104306_(pose, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F); }
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!visible) return;
        pose.m_85836_();
        m_104299_(pose);
        if (children.isEmpty()) {
            Matrix4f m = pose.m_85850_().m_252922_();
            float[][] c = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            for (float[] v : c) {
                consumer.m_252986_(m, v[0] / 16.0F, v[1] / 16.0F, 0.0F).m_85950_(r, g, b, a).m_7421_(v[0], v[1]).m_86008_(overlay).m_85969_(light).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
            }
        }
        for (ModelPart child : children.values()) child.m_104306_(pose, consumer, light, overlay, r, g, b, a);
        pose.m_85849_();
    }
}
