// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** Stand-in: an explosion is recorded into its level's explosions list; it breaks and hurts nothing, but knows whether it would break blocks. */
public class Explosion {
    private final Level level;
    @Nullable private final Entity source;
    private final float radius;
    private final BlockInteraction blockInteraction;

    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator,
                     double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level; this.source = source; this.radius = radius; this.blockInteraction = blockInteraction;
    }

    public void m_46061_() { level.explosions.add(this); }
    public void m_46075_(boolean spawnParticles) {}
    @Nullable public Entity getExploder() { return source; }
    public float getRadius() { return radius; }
    public boolean interactsWithBlocks() { return blockInteraction != BlockInteraction.KEEP; }

    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }
}
