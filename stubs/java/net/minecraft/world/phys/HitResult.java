// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) { f_82445_ = location; }
    public Vec3 m_82450_() { return f_82445_; }
    public abstract Type getType();

    public enum Type { BLOCK, ENTITY }
}
