// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart root();
    @Override public void m_7695_(PoseStack pose, VertexConsumer c, int light, int overlay, float r, float g, float b, float a) { root().m_104306_(pose, c, light, overlay, r, g, b, a); }
    /**
     * Empty in this stub; the game leaves it abstract here.
     */
    @Override public void m_6973_(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
