// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float width, height;

    public EntityDimensions(float width, float height, boolean fixed) { this.width = width; this.height = height; }
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }
}
