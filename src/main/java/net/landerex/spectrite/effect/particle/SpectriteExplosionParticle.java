/*
 * Client-side particle that plays a 15-frame sprite animation in one random bright colour.
 * provider wraps the private constructor in a factory. The constructor sets up the fields and
 * colour and picks the first sprite from the shared SpriteSet, and each later tick swaps the
 * sprite according to the particle's age.
 */
package net.landerex.spectrite.effect.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SpectriteExplosionParticle extends TextureSheetParticle {
    private static final int ANIMATION_FRAMES = 15;

    /**
     * Kept so the tick method can choose a sprite for each frame; the constructor also passes this
     * same set to m_108339_.
     */
    private final SpriteSet spriteSet;

    /**
     * The returned factory ignores the particle type and all three speed arguments, building every
     * particle at x, y, z with the one spriteSet captured here.
     */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) ->
            new SpectriteExplosionParticle(level, x, y, z, spriteSet);
    }

    private SpectriteExplosionParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;

        m_107250_(0.1F, 0.1F);
        this.f_107663_ *= 10.0F;
        this.f_107225_ = ANIMATION_FRAMES;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;

        // Random bright hue with moderate to full saturation
        float hue = f_107223_.m_188501_();
        // A draw of 0.5 gives saturation 0.55 + 0.5 × 0.45 = 0.775.
        float saturation = 0.55F + f_107223_.m_188501_() * 0.45F;
        // The packed int holds red, green and blue in bits 16–23, 8–15 and 0–7; for example
        // 0xFF8040 becomes r = 1.0, g ≈ 0.502, b ≈ 0.251.
        int rgb = Mth.m_14169_(hue, saturation, 1.0F);
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        m_107253_(r, g, b);

        m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        if (!this.f_107220_) {
            // Cycle through the animation frames by age, which is 1..15 after the tick above
            int frameIndex = (this.f_107224_ - 1) % ANIMATION_FRAMES;
            // The +1 shifts indices 0..14 to 1..15, so age 15 gives sprite 15 of 15.
            m_108337_(spriteSet.m_5819_(frameIndex + 1, ANIMATION_FRAMES));
        }
    }
}
