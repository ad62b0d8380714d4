/*
 * Supplies a client-only portal particle coloured from SpectriteSpectrum at offset 0, the same
 * offset SpectriteBaseMobEffect uses, and rendered through SpectriteParticleRenderType.ADDITIVE.
 * The constructor is private, so the static provider is the only way to build one; it creates the
 * particle and then hands it the sprite set.
 */
package net.landerex.spectrite.effect.particle;

import net.landerex.spectrite.SpectriteSpectrum;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.PortalParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Portal particle tinted with the spectrite colour and drawn additively.
@OnlyIn(Dist.CLIENT)
public class SpectritePortalParticle extends PortalParticle {
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
        // The particle type argument is ignored, and every call yields a new particle at the given
        // position and speed.
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> {
            SpectritePortalParticle particle =
                    new SpectritePortalParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.m_108335_(spriteSet);
            return particle;
        };
    }

    private SpectritePortalParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // tint with the spectrite colour
        float[] rgb = SpectriteSpectrum.components(0);
        // The colour is set once here, after the parent constructor, and nothing in this class
        // changes it later.
        m_107253_(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return SpectriteParticleRenderType.ADDITIVE;
    }
}
