/*
 * Registers eight extra glint render types in the client's fixed render-buffer map, each with its
 * own new buffer builder, right after a RenderBuffers instance is constructed. The map is private,
 * so a reflective Field resolved once at class load reads it from each instance. The put helper
 * then inserts one entry per render type.
 */
package net.landerex.spectrite.mixin;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.lang.reflect.Field;
import java.util.SortedMap;

import net.landerex.spectrite.client.glint.SpectriteRenderTypes;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds Spectrite's glint RenderTypes to the render buffers so their draws use a dedicated
 * buffer builder. `ItemRendererMixin` decides which of these buffers each glint is drawn into.
 *
 * <p>The private {@code RenderBuffers.fixedBuffers} map is reached via
 * {@link ObfuscationReflectionHelper}.
 */
@Mixin(RenderBuffers.class)
public class RenderBuffersMixin {

    private static final Field FIXED_BUFFERS_FIELD =
            ObfuscationReflectionHelper.findField(RenderBuffers.class, "f_110093_");

    /**
     * Runs at constructor return, so the map field is already set when it is read.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void spectrite$addGlintBuffers(CallbackInfo ci) {
        SortedMap<RenderType, BufferBuilder> fixedBuffers = getFixedBuffers();
        put(fixedBuffers, SpectriteRenderTypes.SUPERCHROMATIC_ITEM_GLINT);
        put(fixedBuffers, SpectriteRenderTypes.SUPERCHROMATIC_ITEM_GLINT_DIRECT);
        put(fixedBuffers, SpectriteRenderTypes.SUPERCHROMATIC_ARMOR_GLINT);
        put(fixedBuffers, SpectriteRenderTypes.CHROMATICITY_ITEM_GLINT);
        put(fixedBuffers, SpectriteRenderTypes.CHROMATICITY_ITEM_GLINT_DIRECT);
        put(fixedBuffers, SpectriteRenderTypes.CHROMATICITY_ARMOR_GLINT);
        put(fixedBuffers, SpectriteRenderTypes.DIAMOND_SHIELD_GLINT_CHARGING);
        put(fixedBuffers, SpectriteRenderTypes.SPECTRITE_SHIELD_GLINT_CHARGING);
    }

    @SuppressWarnings("unchecked")
    private SortedMap<RenderType, BufferBuilder> getFixedBuffers() {
        try {
            return (SortedMap<RenderType, BufferBuilder>) FIXED_BUFFERS_FIELD.get(this);
        } catch (IllegalAccessException e) {
            // A failed read aborts construction with an unchecked exception that carries the
            // cause, instead of leaving the glint types without buffers.
            throw new RuntimeException("Could not reach RenderBuffers.fixedBuffers", e);
        }
    }

    private static void put(SortedMap<RenderType, BufferBuilder> fixedBuffers, RenderType renderType) {
        // SortedMap.put replaces any existing entry with the same key, so a type already present
        // gets a fresh builder; each builder is created with the render type's m_110507_ value.
        fixedBuffers.put(renderType, new BufferBuilder(renderType.m_110507_()));
    }
}
