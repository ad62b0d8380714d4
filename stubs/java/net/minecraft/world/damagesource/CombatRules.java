// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.damagesource;

public class CombatRules {
    public static float m_19269_(float damage, float protection) { return damage * (1.0F - Math.max(0.0F, Math.min(protection, 20.0F)) / 25.0F); }
}
