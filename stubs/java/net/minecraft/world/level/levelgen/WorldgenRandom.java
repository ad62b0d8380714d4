// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

/** Stand-in: draws from the random source it wraps (the game's extends LegacyRandomSource). */
public class WorldgenRandom implements RandomSource {
    private final RandomSource random;

    public WorldgenRandom(RandomSource random) { this.random = random; }
    @Override public void m_188584_(long seed) { random.m_188584_(seed); }
    @Override public int m_188503_(int bound) { return random.m_188503_(bound); }
    @Override public boolean m_188499_() { return random.m_188499_(); }
    @Override public float m_188501_() { return random.m_188501_(); }
    @Override public double m_188500_() { return random.m_188500_(); }
    @Override public double m_188583_() { return random.m_188583_(); }
}
