// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

    public HumanoidModel(ModelPart root) { this(root, RenderType::m_110458_); }
    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        head = root.m_171324_("head"); hat = root.m_171324_("hat"); body = root.m_171324_("body");
        rightArm = root.m_171324_("right_arm"); leftArm = root.m_171324_("left_arm");
        rightLeg = root.m_171324_("right_leg"); leftLeg = root.m_171324_("left_leg");
    }
    public void setAllVisible(boolean visible) { for (ModelPart p : parts()) p.visible = visible; }
    private List<ModelPart> parts() { return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg); }
    /**
     * Empty in this stub; the game poses head, arms and legs here from head angles and limb swing.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    @Override public void m_7695_(PoseStack pose, VertexConsumer c, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart p : parts()) p.m_104306_(pose, c, light, overlay, r, g, b, a);
    }
}
