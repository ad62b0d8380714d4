package net.landerex.spectrite.block;

import net.minecraft.world.level.block.SkullBlock;

/**
 * Skull type used by the Spectrite skull blocks.
 */
public enum SpectriteSkullType implements SkullBlock.Type {
    /**
     * The single constant both Spectrite skull blocks pass to their superclass as their type.
     */
    WITHER_SKELETON;
}
