// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { OCEAN_FLOOR_WG }
}
