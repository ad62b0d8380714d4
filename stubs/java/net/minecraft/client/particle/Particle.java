// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected double xo, yo, zo, x, y, z;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float bbWidth = 0.6F, bbHeight = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
    protected float friction = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        m_107250_(0.2F, 0.2F);
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        f_107215_ = xd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        f_107216_ = yd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        f_107217_ = zd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15F;
        double len = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        f_107215_ = f_107215_ / len * speed * 0.4F;
        f_107216_ = f_107216_ / len * speed * 0.4F + 0.1F;
        f_107217_ = f_107217_ / len * speed * 0.4F;
    }

    public void m_107253_(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    public int getLifetime() { return f_107225_; }
    protected void m_107250_(float w, float h) { bbWidth = w; bbHeight = h; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_5989_() {
        xo = x; yo = y; zo = z;
        if (f_107224_++ >= f_107225_) { remove(); return; }
        f_107216_ -= 0.04D * f_107226_;
        move(f_107215_, f_107216_, f_107217_);
        f_107215_ *= friction; f_107216_ *= friction; f_107217_ *= friction;
    }
    /**
     * Adds the offset unchanged, ignoring f_107219_; the game clips the motion against blocks when
     * that flag is set.
     */
    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }

    public abstract ParticleRenderType m_7556_();
    /**
     * A fixed value in this stub; the game reads the light at the particle's block.
     */
    protected int m_6355_(float partialTick) { return 15728880; }
    public void remove() { f_107220_ = true; }
    public boolean isAlive() { return !f_107220_; }
}
