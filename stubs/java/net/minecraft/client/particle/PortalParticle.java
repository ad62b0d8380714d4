// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class PortalParticle extends TextureSheetParticle {
    private final double xStart, yStart, zStart;

    protected PortalParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z);
        f_107215_ = xd; f_107216_ = yd; f_107217_ = zd;
        xStart = x; yStart = y; zStart = z;
        f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.2F + 0.5F);
        float f = f_107223_.m_188501_() * 0.6F + 0.4F;
        rCol = f * 0.9F; gCol = f * 0.3F; bCol = f;
        f_107225_ = (int) (Math.random() * 10.0D) + 40;
    }

    /**
     * No light override here, so Particle's fixed value is used; the game brightens portal
     * particles as they age.
     */
    @Override public ParticleRenderType m_7556_() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }
    @Override public float getQuadSize(float partialTick) { float f = 1.0F - (f_107224_ + partialTick) / f_107225_; return f_107663_ * (1.0F - f * f); }
    @Override public void m_5989_() {
        xo = x; yo = y; zo = z;
        if (f_107224_++ >= f_107225_) { remove(); return; }
        float f = (float) f_107224_ / f_107225_;
        float f1 = 1.0F - (-f + f * f * 2.0F);
        setPos(xStart + f_107215_ * f1, yStart + f_107216_ * f1 + (1.0F - f), zStart + f_107217_ * f1);
    }
}
