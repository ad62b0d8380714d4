// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen;

/** Stand-in: the noise state handed to the chunk generator; it holds nothing. */
public final class RandomState {}
