// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client;

public enum GraphicsStatus { FANCY, FABULOUS }
