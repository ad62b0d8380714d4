package net.landerex.spectrite.combat;

import java.util.Comparator;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The three tip projectiles share one idea: on hit, deal spectrite damage to
 * every living entity in a range except the shooter, at a pitch rising by tier
 * (spectrite lowest, diamond highest), with a burst of random color traces. They
 * differ only in range, base damage level, pitch and color count.
 */
public class SpectriteArrowExplosion {

    /** Per-tip tuning: blast range, base damage level, explosion sound pitch, color count range. */
    public enum Tier {
        /**
         * Pitch falls as range grows: diamond has the smallest blast and the highest sound.
         */
        DIAMOND(3.0, 2, 6.0f, 2, 3),
        NETHERITE_SPECTRITE(3.5, 2, 4.0f, 3, 4),
        SPECTRITE(4.0, 3, 2.0f, 3, 5);

        private final double range;
        private final int baseLevel;
        private final float soundPitch;
        private final int minColors;
        private final int maxColors;

        Tier(double range, int baseLevel, float soundPitch, int minColors, int maxColors) {
            this.range = range;
            this.baseLevel = baseLevel;
            this.soundPitch = soundPitch;
            this.minColors = minColors;
            this.maxColors = maxColors;
        }
    }

    public static int damageLevel(Tier tier, boolean superchromatic) {
        // Only the spectrite tier gains a level from superchromatic. Example: spectrite 3 -> 4,
        // diamond stays 2.
        return tier.baseLevel + (tier == Tier.SPECTRITE && superchromatic ? 1 : 0);
    }

    /** Damage in range by distance, play the tier sound, emit the color burst, discard the arrow. */
    public static void explode(AbstractArrow arrow, Tier tier, boolean superchromatic) {
        Level level = arrow.m_9236_();
        // Damage, sound and particles are all server-side; the client returns without touching the
        // arrow.
        if (level.m_5776_()) return;
        Entity owner = arrow.m_19749_();
        int damageLevel = damageLevel(tier, superchromatic);
        Vec3 pos = arrow.m_20182_();
        // Inflating a point box by range / 2 gives a cube whose side is range. Example: spectrite
        // 4.0 reaches 2 blocks each way.
        List<Entity> targets = level.m_6443_(Entity.class,
            new AABB(pos, pos).m_82400_(tier.range / 2.0), e -> true);
        // Sort by distance from the arrow's position.
        List<Entity> ordered = targets.stream()
            .sorted(Comparator.comparingDouble(e -> e.m_20238_(pos))).toList();
        // Targets are hit nearest first. The shooter and non-living entities are skipped, so
        // shooting at your own feet is harmless.
        for (Entity t : ordered) {
            if (t == owner || !(t instanceof LivingEntity living)) continue;
            // The netherite tier deals half-step damage, between its level and the next.
            if (tier == Tier.NETHERITE_SPECTRITE)
                SpectriteDamageSystem.applyHalfStepDamage(living, owner, damageLevel);
            else
                SpectriteDamageSystem.applyDamage(living, owner, damageLevel);
        }
        SpectriteExplosionEffects.playExplodeSound(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, tier.soundPitch);
        // A color count between the tier's min and max.
        int colors = Mth.m_216271_(level.m_213780_(), tier.minColors, tier.maxColors);
        SpectriteExplosionEffects.spawnRandomColors(level, pos.f_82479_, pos.f_82480_, pos.f_82481_,
            colors, 1, 0.8, 0.8, 0.8);
        // The arrow is discarded last, after its position has been used for sound and particles.
        arrow.m_146870_();
    }
}
