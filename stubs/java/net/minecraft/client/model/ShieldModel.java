// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class ShieldModel extends Model {
    private final ModelPart plate, handle;
    public ShieldModel(ModelPart root) { super(RenderType::m_110446_); plate = root.m_171324_("plate"); handle = root.m_171324_("handle"); }
    @Override public void m_7695_(PoseStack pose, VertexConsumer c, int light, int overlay, float r, float g, float b, float a) {
        plate.m_104306_(pose, c, light, overlay, r, g, b, a); handle.m_104306_(pose, c, light, overlay, r, g, b, a);
    }
}
