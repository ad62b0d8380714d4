// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }
    @Nullable public Entity m_19749_() { return owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z), s = 0.0075 * inaccuracy;
        if (len > 0) { x /= len; y /= len; z /= len; }
        this.m_20256_(new Vec3((x + this.f_19796_.m_188583_() * s) * velocity,
                (y + this.f_19796_.m_188583_() * s) * velocity, (z + this.f_19796_.m_188583_() * s) * velocity));
    }

    /** The game finds the hit while ticking; the stand-in's callers hand it in. */
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult hit) this.m_5790_(hit);
        else if (result instanceof BlockHitResult hit) this.m_8060_(hit);
    }

    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}
    /**
     * The game also rejects targets sharing the owner's vehicle until the projectile has left the
     * owner.
     */
    protected boolean m_5603_(Entity target) { return target.m_6084_() && target.m_6087_(); }
}
