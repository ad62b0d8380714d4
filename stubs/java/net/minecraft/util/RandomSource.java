// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return create(new Random().nextLong()); }
    /** Stand-in: a java.util.Random with this seed (the same sequence as the game's legacy random). */
    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public void m_188584_(long s) { r.setSeed(s); }
            @Override public int m_188503_(int bound) { return r.nextInt(bound); }
            @Override public boolean m_188499_() { return r.nextBoolean(); }
            @Override public float m_188501_() { return r.nextFloat(); }
            @Override public double m_188500_() { return r.nextDouble(); }
            @Override public double m_188583_() { return r.nextGaussian(); }
        };
    }

    void m_188584_(long seed);
    int m_188503_(int bound);
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();
}
