// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

/** Stand-in: handed to structure pieces as they are placed; holds nothing. */
public class StructureManager {}
