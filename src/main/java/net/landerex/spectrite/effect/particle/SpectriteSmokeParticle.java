/*
 * Builds client-only smoke particles through two providers that differ only in the scale they pass
 * to the private constructor. The constructor sets the colour from SpectriteSpectrum at offset 0
 * after the parent's setup, and every particle renders through the shared additive render type.
 */
package net.landerex.spectrite.effect.particle;

import net.landerex.spectrite.SpectriteSpectrum;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.BaseAshSmokeParticle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Smoke particle tinted with the spectrite colour and drawn additively, in a
// large and a small size.
@OnlyIn(Dist.CLIENT)
public class SpectriteSmokeParticle extends BaseAshSmokeParticle {
    public static ParticleProvider<SimpleParticleType> large(SpriteSet spriteSet) {
        // 2.5F against small's 1.0F, so large particles come out two and a half times the size of
        // small ones.
        return provider(spriteSet, 2.5F);
    }

    public static ParticleProvider<SimpleParticleType> small(SpriteSet spriteSet) {
        return provider(spriteSet, 1.0F);
    }

    private static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet, float scale) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
                new SpectriteSmokeParticle(
                        level, x, y, z, xSpeed, ySpeed, zSpeed, scale, spriteSet);
    }

    private SpectriteSmokeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                   float scale, SpriteSet spriteSet) {
        // The fixed arguments are the parent's motion multipliers, colour multiplier, lifetime,
        // gravity and physics flag; the negative gravity makes the smoke rise instead of fall.
        super(level, x, y, z, 0.1F, 0.1F, 0.1F, xSpeed, ySpeed, zSpeed, scale, spriteSet,
                0.3F, 8, -0.1F, true);
        // tint with the spectrite colour
        float[] rgb = SpectriteSpectrum.components(0);
        // Runs after the parent constructor, so it replaces whatever colour the parent set up.
        m_107253_(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return SpectriteParticleRenderType.ADDITIVE;
    }
}
