package net.landerex.spectrite.entity;

/**
 * Marks the mod's Spectrite mobs. Blasts from a Spectrite mob's fireball spare other
 * Spectrite mobs.
 */
public interface SpectriteMob {
}
