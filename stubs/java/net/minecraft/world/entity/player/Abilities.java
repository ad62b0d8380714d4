// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying;
    /** Creative mode. */
    public boolean f_35937_;
}
