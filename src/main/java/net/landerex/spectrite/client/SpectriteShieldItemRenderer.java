package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;

import net.landerex.spectrite.client.glint.SpectriteRenderTypes;
import net.landerex.spectrite.combat.SpectriteShieldCharge;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the Spectrite shield as an item: the animated shield model, with a glint layered on while it
 * is charged, charging or enchanted.
 */
public class SpectriteShieldItemRenderer extends BlockEntityWithoutLevelRenderer {

    /** Animated frame textures. */
    private final ResourceLocation[] frames;
    /** The shield model, baked lazily on first use. */
    private ShieldModel model;

    public SpectriteShieldItemRenderer(String textureFolder) {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.frames = SpectriteAnimatedTexture.frames(textureFolder);
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (model == null) {
            model = new ShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171179_));
        }

        // Must stay paired with the call at the end of the method, so the flip applied in between
        // only affects this shield.
        poseStack.m_85836_();
        // Flip Y and Z into the model's orientation.
        poseStack.m_85841_(1.0F, -1.0F, -1.0F);

        // The frame is chosen on every call rather than stored, which is what animates the held
        // shield.
        RenderType shieldType = model.m_103119_(SpectriteAnimatedTexture.current(frames));
        RenderType glint = glintFor(stack);
        // With a glint, one model pass writes each vertex to both the glint buffer and the shield
        // buffer; without one, only the shield buffer is used.
        VertexConsumer consumer = glint == null
                ? buffer.m_6299_(shieldType)
                : VertexMultiConsumer.m_86168_(buffer.m_6299_(glint), buffer.m_6299_(shieldType));
        model.m_7695_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }

    /** The glint for the shield's current charge state, or null for no glint. */
    private static RenderType glintFor(ItemStack stack) {
        // A max charge of exactly 2 selects the diamond glints; any other value uses the Spectrite
        // ones.
        boolean diamond = SpectriteShieldCharge.maxCharge(stack) == 2;
        // A full charge wins over every other state.
        if (SpectriteShieldCharge.isCharged(stack)) {
            return diamond ? SpectriteRenderTypes.CHROMATICITY_ITEM_GLINT_DIRECT
                    : SpectriteRenderTypes.SUPERCHROMATIC_ITEM_GLINT_DIRECT;
        }
        // The glint is left off only when there is no charge and the second check also fails;
        // either one alone gives the charging glint.
        if (SpectriteShieldCharge.charge(stack) <= 0 && !stack.m_41790_()) {
            return null;
        }
        return diamond ? SpectriteRenderTypes.DIAMOND_SHIELD_GLINT_CHARGING
                : SpectriteRenderTypes.SPECTRITE_SHIELD_GLINT_CHARGING;
    }
}
