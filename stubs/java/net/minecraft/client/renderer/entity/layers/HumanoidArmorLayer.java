// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel, outerModel;

    /**
     * The model manager is ignored here, where Minecraft uses it to get the armor-trim atlas.
     */
    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) { super(renderer); this.innerModel = innerModel; this.outerModel = outerModel; }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float a, float b, float c, float d, float e, float f) {
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = entity.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) continue;
            // The parent model's pose is not copied onto this model and no item-supplied armor
            // model is used here, unlike Minecraft.
            A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            setPartVisibility(model, slot);
            // Dye color, the dye overlay layer and trims are not drawn here, where Minecraft tints
            // dyeable armor and adds its overlay and trim.
            model.m_7695_(pose, buffers.m_6299_(RenderType.m_110431_(getArmorResource(entity, stack, slot, null))), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            if (stack.m_41790_()) model.m_7695_(pose, buffers.m_6299_(RenderType.armorEntityGlint()), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    protected void setPartVisibility(A model, EquipmentSlot slot) {
        model.setAllVisible(false);
        switch (slot) {
            case HEAD -> { model.head.visible = true; model.hat.visible = true; }
            case CHEST -> { model.body.visible = true; model.rightArm.visible = true; model.leftArm.visible = true; }
            case LEGS -> { model.body.visible = true; model.rightLeg.visible = true; model.leftLeg.visible = true; }
            default -> { model.rightLeg.visible = true; model.leftLeg.visible = true; }
        }
    }

    // Forge: the material's vanilla path, replaced by the item's getArmorTexture when it gives one.
    public ResourceLocation getArmorResource(net.minecraft.world.entity.Entity entity, ItemStack stack, EquipmentSlot slot, String type) {
        String texture = ((ArmorItem) stack.m_41720_()).getMaterial().m_6082_();
        String domain = "minecraft";
        int idx = texture.indexOf(':');
        if (idx != -1) { domain = texture.substring(0, idx); texture = texture.substring(idx + 1); }
        String s = String.format(java.util.Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, slot == EquipmentSlot.LEGS ? 2 : 1, type == null ? "" : "_" + type);
        String custom = stack.m_41720_().getArmorTexture(stack, entity, slot, type);
        return new ResourceLocation(custom != null ? custom : s);
    }
}
