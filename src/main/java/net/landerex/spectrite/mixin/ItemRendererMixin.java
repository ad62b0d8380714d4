package net.landerex.spectrite.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.landerex.spectrite.client.glint.SpectriteGlintContext;
import net.landerex.spectrite.client.glint.SpectriteRenderTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client half of {@link SpectriteGlintContext}: capture the stack being rendered so the foil-buffer
 * getters - which receive no stack - can pick a Spectrite glint for it.
 */
@Mixin(ItemRenderer.class)
public class ItemRendererMixin {

    /** Stores the rendering stack in the {@link SpectriteGlintContext} so the foil getters can read it. */
    @Inject(method = "render", at = @At("HEAD"))
    private void spectrite$captureStack(ItemStack pItemStack, ItemDisplayContext pDisplayContext, boolean pLeftHand,
                                        PoseStack pPoseStack, MultiBufferSource pBuffer, int pCombinedLight,
                                        int pCombinedOverlay, BakedModel pModel, CallbackInfo ci) {
        // Set at the start of every render call and never cleared here, so the foil getters read
        // the most recently rendered stack.
        SpectriteGlintContext.set(pItemStack);
    }

    /** Picks the glint render type for {@code getFoilBuffer} when the current stack is handled here. */
    @Inject(method = "getFoilBuffer", at = @At("HEAD"), cancellable = true)
    private static void spectrite$foilBuffer(MultiBufferSource pBuffer, RenderType pRenderType, boolean pIsItem,
                                             boolean pGlint, CallbackInfoReturnable<VertexConsumer> cir) {
        // Calls without glint, or for stacks not taken over, fall through to vanilla.
        // Superchromatic is tested before chromatic, so a stack that is both gets the
        // superchromatic glint.
        if (pGlint && spectrite$takesOver()) {
            RenderType glint;
            if (SpectriteGlintContext.isCurrentStackSuperchromatic()) {
                glint = SpectriteRenderTypes.SUPERCHROMATIC_ITEM_GLINT;
            } else if (SpectriteGlintContext.isCurrentStackChromatic()) {
                glint = SpectriteRenderTypes.CHROMATICITY_ITEM_GLINT;
            } else if (Minecraft.m_91085_() && pRenderType == Sheets.m_110791_()) {
                glint = RenderType.m_110487_(); // vanilla's translucent-sheet glint
            } else {
                glint = pIsItem ? RenderType.m_110490_() : RenderType.m_110496_();
            }
            cir.setReturnValue(SpectriteGlintContext.foil(pBuffer.m_6299_(glint), pBuffer.m_6299_(pRenderType)));
        }
    }

    /** Picks the glint render type for {@code getFoilBufferDirect} when the current stack is handled here. */
    @Inject(method = "getFoilBufferDirect", at = @At("HEAD"), cancellable = true)
    private static void spectrite$foilBufferDirect(MultiBufferSource pBuffer, RenderType pRenderType,
                                                   boolean pNoEntity, boolean pWithGlint,
                                                   CallbackInfoReturnable<VertexConsumer> cir) {
        // Same selection as the non-direct getter, but without the translucent-sheet branch.
        if (pWithGlint && spectrite$takesOver()) {
            RenderType glint;
            if (SpectriteGlintContext.isCurrentStackSuperchromatic()) {
                glint = SpectriteRenderTypes.SUPERCHROMATIC_ITEM_GLINT_DIRECT;
            } else if (SpectriteGlintContext.isCurrentStackChromatic()) {
                glint = SpectriteRenderTypes.CHROMATICITY_ITEM_GLINT_DIRECT;
            } else {
                glint = pNoEntity ? RenderType.m_110493_() : RenderType.m_110499_();
            }
            cir.setReturnValue(SpectriteGlintContext.foil(pBuffer.m_6299_(glint), pBuffer.m_6299_(pRenderType)));
        }
    }

    /**
     * Whether the glint for the current stack is drawn here: superchromatic, chromatic or any
     * stack from this mod.
     */
    @Unique
    private static boolean spectrite$takesOver() {
        // Any stack from this mod is taken over, even one that is neither chromatic nor
        // superchromatic.
        return SpectriteGlintContext.isCurrentStackSuperchromatic()
                || SpectriteGlintContext.isCurrentStackChromatic()
                || SpectriteGlintContext.isCurrentStackFromThisMod();
    }
}
