package net.landerex.spectrite.entity;

import net.landerex.spectrite.combat.SpectriteDamageSystem;
import net.landerex.spectrite.combat.SpectriteExplosionEffects;
import net.landerex.spectrite.registry.ModBlocks;
import net.landerex.spectrite.registry.ModParticleTypes;
import net.landerex.spectrite.registry.ModPotions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The Spectrite fireball: deals fixed damage and sets a direct target on fire,
 * disperses damage over the area around the impact, leaves a Spectrite damage
 * cloud behind, and lights Spectrite fire on the block it hits.
 *
 * <p>It cannot be damaged, does not burn, cannot be picked, and never hits
 * other Spectrite fireballs or, for a short time after launch, its shooter.
 */
public class SpectriteFireballEntity extends Fireball {

    /** Direct impact damage. */
    private static final float DIRECT_DAMAGE = 5f;
    /** Seconds a direct target burns. */
    private static final int BURN_SECONDS = 5;
    /** Power of the impact blast: sound, damage radius and dispersed damage. */
    private static final int POWER = 3;
    /** Ticks after launch during which the fireball cannot hit its shooter. */
    private static final int OWNER_GRACE_TICKS = 25;

    /** Cloud left behind on impact. */
    private static final float CLOUD_RADIUS = 2.5F;
    /**
     * Ticks before the cloud starts to act.
     */
    private static final int CLOUD_WAIT_TICKS = 10;
    /** How long the cloud lasts. */
    private static final int CLOUD_DURATION_TICKS = 300;

    public SpectriteFireballEntity(EntityType<? extends SpectriteFireballEntity> type, Level level) {
        super(type, level);
    }

    public SpectriteFireballEntity(EntityType<? extends SpectriteFireballEntity> type, Level level,
                                   LivingEntity shooter, double dx, double dy, double dz) {
        super(type, shooter, dx, dy, dz, level);
    }

    // --- feel ------------------------------------------------------------------

    /** Spectrite smoke for the flight trail. */
    @Override
    protected ParticleOptions m_5967_() {
        return ModParticleTypes.SPECTRITE_SMOKE.get();
    }

    /** Doesn't burn. */
    @Override
    protected boolean m_5931_() {
        return false;
    }

    /** Cannot be picked. */
    @Override
    public boolean m_6087_() {
        return false;
    }

    /** Immune to every kind of damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    // --- friendly fire ---------------------------------------------------------

    @Override
    protected boolean m_5603_(Entity target) {
        if (target instanceof SpectriteFireballEntity) {
            return false;  // never hit each other
        }
        // The grace only covers the shooter: 25 ticks is about 1.25 seconds at 20 ticks per
        // second. After that the fireball can hit its own shooter. A fireball with no owner never
        // matches here.
        if (target == this.m_19749_() && this.f_19797_ < OWNER_GRACE_TICKS) {
            return false;
        }
        return super.m_5603_(target);
    }

    // --- direct hit ------------------------------------------------------------

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        Entity target = hit.m_82443_();
        // Damage and burning are applied on the server only. Targets for which this check is true
        // are left untouched.
        if (this.m_9236_().f_46443_ || target.m_5825_()) {
            return;
        }
        Entity owner = this.m_19749_();
        // direct victim: fixed damage
        if (target.m_6469_(this.m_269291_().m_269453_(this, owner), DIRECT_DAMAGE)
                && owner instanceof LivingEntity living) {
            this.m_19970_(living, target);
        }
        // Burning is applied even when the damage above was refused.
        target.m_20254_(BURN_SECONDS);
    }

    // --- fire block ------------------------------------------------------------

    /** Lights Spectrite fire where it hits — but not for mob-shot fireballs unless mobGriefing allows. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Only mob-shot fireballs are gated by the rule. Player-shot and ownerless fireballs
        // always try to place fire.
        if (this.m_19749_() instanceof Mob
                && !this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }
        // Fire goes into the neighbouring block on the struck face, not into the struck block
        // itself.
        BlockPos firePos = result.m_82425_().m_121945_(result.m_82434_());
        if (this.m_9236_().m_8055_(firePos).m_60795_()) {
            this.m_9236_().m_46597_(firePos, ModBlocks.SPECTRITE_FIRE.get().m_49966_());
        }
    }

    // --- impact: disperse damage, leave cloud, pop -----------------------------

    @Override
    protected void m_6532_(HitResult result) {
        // This runs for both entity and block hits, after the hit-specific handlers. All of it
        // happens once per impact.
        super.m_6532_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Vec3 pos = result.m_82450_();

        // Damage, sound and particles all use the exact hit point, not the fireball's own
        // position.
        disperseDamage(pos);
        SpectriteExplosionEffects.playExplodeSound(this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_, POWER);
        SpectriteExplosionEffects.spawnRandomColors(this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_,
                4, 1, 0.8, 0.8, 0.8);
        leaveCloud(pos);
        // The fireball is removed only after every effect, so each impact is handled a single
        // time.
        this.m_146870_();
    }

    /**
     * Damages living entities around the impact, sparing the owner and, when the owner is a
     * Spectrite mob, other Spectrite mobs.
     */
    private void disperseDamage(Vec3 pos) {
        Entity owner = this.m_19749_();
        BlockPos impactBlock = BlockPos.m_274446_(pos);
        // The search box spans from the block 3 below and behind the impact to the block 3 above
        // and ahead, in every axis. Its corners lie farther out than the 5-block cutoff below, so
        // the fall-off still limits the reach.
        AABB box = new AABB(impactBlock.m_7918_(-POWER, -POWER, -POWER), impactBlock.m_7918_(POWER, POWER, POWER));
        for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            if (living == owner) {
                continue;
            }
            // With no owner, neither check matches, so every living entity in the box is damaged.
            if (owner instanceof SpectriteMob && living instanceof SpectriteMob) {
                continue;
            }
            // Full strength within one block (squared distance to the body's middle), then falling off.
            double distanceSqr = living.m_20275_(pos.f_82479_, pos.f_82480_ - living.m_20206_() / 2, pos.f_82481_);
            // The distance is squared. At 3 blocks it is 9, so the factor is 1 - 3/5 = 0.4. At 5
            // blocks or more the factor is zero or below, and the target is skipped.
            double factor = distanceSqr >= 1 ? (1 - Math.sqrt(distanceSqr) / 5) : 1.0;
            if (factor <= 0.0) {
                continue;
            }
            SpectriteDamageSystem.applyDispersedDamage(living, owner, POWER, factor);
        }
    }

    /** Leaves a Spectrite damage cloud at the impact point. */
    private void leaveCloud(Vec3 pos) {
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_);
        if (this.m_19749_() instanceof LivingEntity owner) {
            cloud.m_19718_(owner);
        }
        cloud.m_19722_(ModPotions.SPECTRITE_DAMAGE_IV.get());
        cloud.m_19712_(CLOUD_RADIUS);
        // Fixed change applied to the cloud; it is independent of CLOUD_RADIUS.
        cloud.m_19732_(-0.5F);
        cloud.m_19740_(CLOUD_WAIT_TICKS);
        cloud.m_19734_(CLOUD_DURATION_TICKS);
        // -0.008333334 × 300 ticks ≈ -2.5, which equals CLOUD_RADIUS. The cloud therefore shrinks
        // to nothing over its duration.
        cloud.m_19738_(-0.008333334F);  // shrinks over its life, like a lingering potion
        this.m_9236_().m_7967_(cloud);
    }
}
