package net.landerex.spectrite.effect.particle;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Particle sheet drawn with additive blending, so overlapping particles add up to brighter colour.
@OnlyIn(Dist.CLIENT)
public enum SpectriteParticleRenderType implements ParticleRenderType {
    ADDITIVE;

    @Override
    public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
        // Depth writes are off so additive particles don't hide each other.
        RenderSystem.depthMask(false);
        RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
    }

    @Override
    public void m_6294_(Tesselator tesselator) {
        tesselator.m_85914_();
        // Restores the state the other particle sheets expect.
        RenderSystem.defaultBlendFunc();
        RenderSystem.depthMask(true);
    }
}
