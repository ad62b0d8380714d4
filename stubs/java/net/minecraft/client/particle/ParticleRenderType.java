// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_OPAQUE = named("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType f_107431_ = named("PARTICLE_SHEET_TRANSLUCENT");

    void m_6505_(BufferBuilder builder, TextureManager textureManager);
    void m_6294_(Tesselator tesselator);

    private static ParticleRenderType named(String name) {
        return new ParticleRenderType() {
            // Empty here; the game's versions bind the particle atlas, start the buffer and draw
            // it.
            @Override public void m_6505_(BufferBuilder builder, TextureManager textureManager) {}
            @Override public void m_6294_(Tesselator tesselator) {}
            @Override public String toString() { return name; }
        };
    }
}
