// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhase) {
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonPhase);
    }
    private static float clamp(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    private static float calculate(Difficulty d, long levelTime, long inhabited, float moonPhase) {
        if (d == Difficulty.PEACEFUL) return 0.0F;
        float f1 = clamp((levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float f2 = clamp(inhabited / 3600000.0F, 0.0F, 1.0F) * (d == Difficulty.HARD ? 1.0F : 0.75F);
        f2 += clamp(moonPhase * 0.25F, 0.0F, f1);
        if (d == Difficulty.EASY) f2 *= 0.5F;
        return d.m_19028_() * (0.75F + f1 + f2);
    }
    public float m_19057_() {
        if (effectiveDifficulty < 2.0F) return 0.0F;
        return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
    }
}
