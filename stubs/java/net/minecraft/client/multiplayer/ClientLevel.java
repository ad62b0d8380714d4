// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    // Stand-in constructor: the client's overworld.
    public ClientLevel() { super(Level.OVERWORLD, true); }

    // Recorded like any level's particles, and made by the client's particle engine as the game does.
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        super.m_7106_(particle, x, y, z, xd, yd, zd);
        Minecraft.m_91087_().particleEngine.createParticle(particle, x, y, z, xd, yd, zd);
    }
}
