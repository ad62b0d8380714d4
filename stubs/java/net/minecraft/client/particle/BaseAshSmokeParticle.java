// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;

public class BaseAshSmokeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected BaseAshSmokeParticle(ClientLevel level, double x, double y, double z, float xSpeedMult, float ySpeedMult, float zSpeedMult, double xSpeed, double ySpeed, double zSpeed,
                                   float quadSizeMultiplier, SpriteSet sprites, float rColMultiplier, int lifetime, float gravity, boolean hasPhysics) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.friction = 0.96F;
        // The game also sets a flag that speeds up horizontal drift when vertical motion is
        // blocked; this stub has no such flag.
        this.f_107226_ = gravity;
        this.sprites = sprites;
        f_107215_ = f_107215_ * xSpeedMult + xSpeed;
        f_107216_ = f_107216_ * ySpeedMult + ySpeed;
        f_107217_ = f_107217_ * zSpeedMult + zSpeed;
        float f = f_107223_.m_188501_() * rColMultiplier;
        rCol = f; gCol = f; bCol = f;
        f_107663_ *= 0.75F * quadSizeMultiplier;
        f_107225_ = Math.max((int) (lifetime / (f_107223_.m_188501_() * 0.8D + 0.2D) * quadSizeMultiplier), 1);
        m_108339_(sprites);
        f_107219_ = hasPhysics;
    }

    @Override public ParticleRenderType m_7556_() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }
    @Override public float getQuadSize(float partialTick) { return f_107663_ * Mth.m_14036_((f_107224_ + partialTick) / f_107225_ * 32.0F, 0.0F, 1.0F); }
    @Override public void m_5989_() { super.m_5989_(); m_108339_(sprites); }
}
