/*
 * Decides which hostile mobs spawn chromatic and gives them gear. onFinalizeSpawn rolls a chance
 * built from difficulty and world day, applies a rolled multiplier through ChromaticMobs, and
 * queues the mob in PENDING_GEAR. onEntityJoin then equips the queued mob once it joins the level.
 * It also buffs mobs whose persistent data carries FORCE_TAG, and the random roll leaves those
 * mobs alone. Both handlers return early when the level's m_5776_ is true.
 */
package net.landerex.spectrite.combat;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.entity.SpectriteMob;
import net.landerex.spectrite.entity.SpectriteSkeletonEquipment;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spectrite")
public final class ChromaticSpawns {
    public static final String FORCE_TAG = "spectrite_chromatic";
    /**
     * The world time is divided by this to count whole days, so 60000 ticks is day 2.
     */
    private static final long TICKS_PER_DAY = 24000L;
    // Rolled mobs get their gear when they join the level, after finalizeSpawn gave the default gear.
    private static final Set<Mob> PENDING_GEAR = Collections.newSetFromMap(new WeakHashMap<>());

    private ChromaticSpawns() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;

        String forced = forcedTier(mob);
        // Mobs that already carry the modifiers are skipped, so a forced mob that joins again is
        // not buffed or re-equipped.
        if (forced != null && !ChromaticMobs.isChromatic(mob)) {
            applyForced(mob, forced);
        }
        // remove returns true only the first time, so a queued mob is equipped exactly once.
        if (PENDING_GEAR.remove(mob)) equipGear(mob);
    }

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        Level level = mob.m_9236_();
        if (level.m_5776_()) return;

        // Tagged mobs are left to onEntityJoin, so the tag alone decides their strength.
        if (forcedTier(mob) != null) return;
        if (!Config.enableChromaticEnemies || !isEligible(mob)) return;

        double chance = chanceFor(level, mob);
        if (chance <= 0.0) return;
        // The roll fails when the draw reaches the chance. With a chance of 0.2, a draw of 0.25
        // leaves the mob normal.
        if (mob.m_217043_().m_188500_() >= chance) return;

        ChromaticMobs.apply(mob, rollMultiplier(mob, mob.m_217043_()));
        PENDING_GEAR.add(mob);
    }

    private static String forcedTier(Mob mob) {
        CompoundTag tag = mob.getPersistentData();
        if (!tag.m_128441_(FORCE_TAG)) return null;
        return tag.m_128461_(FORCE_TAG).toLowerCase();
    }

    private static void applyForced(Mob mob, String tier) {
        // Unknown tier strings do nothing, so isChromatic stays false and the tag is read again
        // the next time the mob joins.
        switch (tier) {
            case "chroma" -> buff(mob, 1.5);
            case "chromatic" -> buff(mob, 2.3);
            case "prismatic" -> buff(mob, Config.chromaticMaxMultiplier);
            default -> {}
        }
    }

    private static void buff(Mob mob, double multiplier) {
        ChromaticMobs.apply(mob, multiplier);
        equipGear(mob);
    }

    private static void equipGear(Mob mob) {
        if (!(mob instanceof SpectriteMob)) {
            SpectriteSkeletonEquipment.equipChromatic(
                    mob, mob.m_217043_(), mob.m_9236_().m_6436_(mob.m_20183_()));
        }
    }

    private static double rollMultiplier(Mob mob, RandomSource rand) {
        if (mob instanceof SpectriteMob) {
            // A SpectriteMob draws uniformly from its own range, and the world day is ignored.
            return between(rand, Config.spectriteMobMinMultiplier, Config.spectriteMobMaxMultiplier);
        }

        double min = Config.chromaticMinMultiplier;
        double max = Config.chromaticMaxMultiplier;
        // The threshold is clamped into the range min to max, and chromaTop sits just below it so
        // that chroma rolls stay under the chromatic boundary. With a min of 1.2 and a threshold
        // of 2.0, chroma rolls fall between 1.2 and 1.99.
        double threshold = Math.max(min, Math.min(max, Config.chromaticThreshold));
        double chromaTop = Math.max(min, threshold - 0.01);

        long day = mob.m_9236_().m_46468_() / TICKS_PER_DAY;
        // Before chromaOnlyDays every roll is chroma.
        if (day < Config.chromaOnlyDays) {
            return between(rand, min, chromaTop);
        }

        // The share of chroma-tier rolls shrinks linearly over the decline window.
        double chromaShare = max > min ? (threshold - min) / (max - min) : 1.0;
        // The share starts as the part of the range below the threshold: min 1, threshold 2 and
        // max 3 give 0.5. blend goes from 0 on the start day to 1 on the end day. Halfway through
        // with a factor of 0.4, the share is scaled by 1 minus 0.5 times 0.6, which is 0.7,
        // leaving 0.35. span is at least 1, so the division never divides by zero.
        int span = Math.max(1, Config.chromaDeclineEndDay - Config.chromaDeclineStartDay);
        double blend = Math.max(0.0,
                Math.min(1.0, (double) (day - Config.chromaDeclineStartDay) / span));
        chromaShare *= 1.0 - blend * (1.0 - Config.chromaDeclineFactor);

        // This draw picks the band, and a second draw inside between picks the value within it.
        return rand.m_188500_() < chromaShare
                ? between(rand, min, chromaTop)
                : between(rand, threshold, max);
    }

    private static double between(RandomSource rand, double min, double max) {
        // A reversed range collapses to min.
        return min + rand.m_188500_() * Math.max(0.0, max - min);
    }

    private static boolean isEligible(Mob mob) {
        // Only a Monster or one of the two boss types qualifies, and a mob that is already
        // chromatic does not. With chromaticVanillaMobsOnly set, the type's key must also be
        // non-null and in the minecraft or spectrite namespace.
        if (!(mob instanceof Monster) && !isBoss(mob)) return false;
        if (ChromaticMobs.isChromatic(mob)) return false;
        if (!Config.chromaticVanillaMobsOnly) return true;
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        return key != null
                && ("minecraft".equals(key.m_135827_()) || "spectrite".equals(key.m_135827_()));
    }

    private static boolean isBoss(Mob mob) {
        return mob instanceof WitherBoss || mob instanceof EnderDragon;
    }

    private static double chanceFor(Level level, Mob mob) {
        Difficulty difficulty = level.m_46791_();
        double base, max;
        switch (difficulty) {
            case PEACEFUL -> { return 0.0; }
            case EASY -> { base = Config.chromaticBaseChanceEasy; max = Config.chromaticMaxChanceEasy; }
            case NORMAL -> { base = Config.chromaticBaseChanceNormal; max = Config.chromaticMaxChanceNormal; }
            // The default branch covers HARD and any other difficulty.
            default -> { base = Config.chromaticBaseChanceHard; max = Config.chromaticMaxChanceHard; }
        }
        long days = level.m_46468_() / TICKS_PER_DAY;
        long steps = days / Math.max(1, Config.chromaticStepDays);
        // The chance grows by chromaticChanceStep every chromaticStepDays, up to max. With a base
        // of 0.05, a step of 0.02 and 10 step days, day 35 gives 3 steps and a chance of 0.11. The
        // boss penalty is subtracted after the cap, and the result is then clamped at zero.
        double chance = Math.min(max, base + steps * Config.chromaticChanceStep);
        if (isBoss(mob)) chance -= Config.chromaticBossChancePenalty;
        return Math.max(0.0, chance);
    }
}
