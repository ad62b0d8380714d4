// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.flag;

/** Stand-in: no feature flags are modelled; the one set stands for the vanilla flags. */
public final class FeatureFlagSet {
    FeatureFlagSet() {}
}
