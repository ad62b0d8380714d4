// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractHurtingProjectile extends Projectile {

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z,
                                     double dx, double dy, double dz, Level level) {
        this(type, level);
        // The dx, dy and dz values are ignored here, while the game turns their unit vector times
        // 0.1 into the projectile's steady acceleration.
        this.m_7678_(x, y, z, 0.0F, 0.0F);
    }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter,
                                     double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        this.setOwner(shooter);
    }

    protected boolean m_5931_() { return true; }
    /** The game's trail is smoke; the stand-in draws no trail. */
    protected ParticleOptions m_5967_() { return null; }
}
