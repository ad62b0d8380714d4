package net.landerex.spectrite.combat;

import javax.annotation.Nullable;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Spectrite's leveled damage, dealt through one damage type and scaled by level. */
public class SpectriteDamageSystem {

    /** Damage for a level: {@code 2L + 2^L + 0.5}. */
    public static float damageForLevel(int level) {
        // Example: level 2 -> 4 + 4 + 0.5 = 8.5; level 3 -> 6 + 8 + 0.5 = 14.5.
        return 2 * level + (float) Math.pow(2, level) + 0.5f;
    }

    /** Deal the leveled spectrite damage to {@code target} on behalf of {@code sourceEntity} (may be null). */
    public static void applyDamage(LivingEntity target, @Nullable Entity sourceEntity, int level) {
        if (target == null) return;
        // Spectrite Power on the attacker adds levels to the hit.
        level += spectritePowerAmplifier(sourceEntity);
        // A non-positive total level deals nothing, even after Power is added.
        if (level <= 0) return;
        DamageSource src = sourceEntity != null
            ? new DamageSource(sourceHolder(target), sourceEntity)
            : new DamageSource(sourceHolder(target));
        // The level itself is passed as the amount; the damage type is the same registered
        // spectrite type either way.
        target.m_6469_(src, level);
    }

    /** Like applyDamage, but the damage is the average of level N and N+1. */
    public static void applyHalfStepDamage(LivingEntity target, @Nullable Entity sourceEntity, int level) {
        hurtShaped(target, sourceEntity, level, true, NOT_DISPERSED);
    }

    /**
     * Sentinel meaning "not scaled by closeness"; real closeness values must never equal -1.
     */
    private static final double NOT_DISPERSED = -1.0;

    /** Like applyDamage, but scaled by {@code closeness} (1 = full damage) for area-of-effect blasts. */
    public static void applyDispersedDamage(LivingEntity target, @Nullable Entity sourceEntity, int level, double closeness) {
        hurtShaped(target, sourceEntity, level, false, closeness);
    }

    private static void hurtShaped(LivingEntity target, @Nullable Entity sourceEntity, int level, boolean halfStep, double closeness) {
        level += spectritePowerAmplifier(sourceEntity);
        if (level <= 0) return;
        // The shaping travels inside the source, so damageFor can read it back from the source
        // alone.
        target.m_6469_(new ShapedDamageSource(sourceHolder(target), sourceEntity, halfStep, closeness), level);
    }

    /** Damage dealt for a level by the given source, applying its half-step and dispersal shaping. */
    public static float damageFor(DamageSource source, int level) {
        float damage = damageForLevel(level);
        if (source instanceof ShapedDamageSource shaped) {
            // Example: level 2 half-step = (8.5 + 14.5) / 2 = 11.5.
            if (shaped.halfStep) damage = (damage + damageForLevel(level + 1)) / 2f;
            // The +0.5 plus int cast rounds half up. Example: closeness 0.5 at level 3 gives
            // (int)(0.5 * 14 + 0.5) = 7. The dispersed result skips the level-0 adjustment below.
            if (shaped.closeness != NOT_DISPERSED) return (int) (shaped.closeness * (damage - 0.5f) + 0.5);
        }
        // Level 0 drops the 0.5, so it yields 1.0, not 1.5.
        return level == 0 ? damage - 0.5f : damage;
    }

    /** DamageSource carrying the half-step and area-dispersal state alongside normal attribution. */
    private static final class ShapedDamageSource extends DamageSource {
        private final boolean halfStep;
        private final double closeness;
        private ShapedDamageSource(Holder<DamageType> type, @Nullable Entity sourceEntity, boolean halfStep, double closeness) {
            super(type, sourceEntity);
            this.halfStep = halfStep;
            this.closeness = closeness;
        }
    }

    private static Holder<DamageType> sourceHolder(LivingEntity target) {
        // Looked up from the target's own level registry each call.
        return target.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
            .m_246971_(SpectriteDamageTypes.SPECTRITE_DAMAGE);
    }

    /** The attacker's Spectrite Power amplifier + 1, or 0 when it has none or isn't living. */
    public static int spectritePowerAmplifier(@Nullable Entity sourceEntity) {
        if (sourceEntity instanceof LivingEntity shooter) {
            MobEffectInstance power = shooter.m_21124_(ModMobEffects.SPECTRITE_POWER.get());
            // Amplifier 0 still counts as 1 extra level.
            return power != null ? power.m_19564_() + 1 : 0;
        }
        return 0;
    }
}
