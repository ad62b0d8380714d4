/*
 * Scales a living entity's attributes by one multiplier, then reads that multiplier back to sort
 * the entity into a tier and to work out its glint and crown values. apply adds four
 * MULTIPLY_TOTAL modifiers under fixed UUIDs. multiplierOf recovers the multiplier only from the
 * modifier on f_22276_, and every other public method is built on it. An entity therefore counts
 * as chromatic only after apply has run on it, and all thresholds are read from Config on each
 * call.
 */
package net.landerex.spectrite.combat;

import java.util.UUID;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.entity.SpectriteMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class ChromaticMobs {
    public enum Tier { NONE, CHROMA, CHROMATIC, PRISMATIC }

    /**
     * addModifier uses these fixed ids to spot a modifier that is already there, and multiplierOf
     * uses them to find it again. Modifiers added under an old id would no longer be found after a
     * change.
     */
    private static final UUID HEALTH_MODIFIER =
            UUID.fromString("7c6e4a11-5f4b-4a6d-9d33-3f1d0a2b7c01");
    private static final UUID DAMAGE_MODIFIER =
            UUID.fromString("7c6e4a11-5f4b-4a6d-9d33-3f1d0a2b7c02");
    private static final UUID SPEED_MODIFIER =
            UUID.fromString("7c6e4a11-5f4b-4a6d-9d33-3f1d0a2b7c03");
    private static final UUID ARMOR_MODIFIER =
            UUID.fromString("7c6e4a11-5f4b-4a6d-9d33-3f1d0a2b7c04");

    private ChromaticMobs() {}

    public static void apply(LivingEntity mob, double multiplier) {
        // MULTIPLY_TOTAL scales the total by one plus the amount, so passing the multiplier minus
        // one gives the full multiplier: 2.3 becomes an amount of 1.3.
        double delta = multiplier - 1.0;

        addModifier(mob, Attributes.f_22276_, HEALTH_MODIFIER, "Chromatic health", delta);
        addModifier(mob, Attributes.f_22281_, DAMAGE_MODIFIER, "Chromatic damage", delta);
        addModifier(mob, Attributes.f_22284_, ARMOR_MODIFIER, "Chromatic armor", delta);
        // Speed gets a damped delta. With a damping of 0.5, a multiplier of 2.3 adds 0.65, which
        // gives 1.65 times the speed.
        addModifier(mob, Attributes.f_22279_, SPEED_MODIFIER,
                "Chromatic speed", delta * Config.chromaticSpeedDamping);

        mob.m_21153_(mob.m_21233_());
    }

    private static void addModifier(LivingEntity mob, Attribute attribute, UUID id, String name,
                                    double amount) {
        AttributeInstance instance = mob.m_21051_(attribute);
        // Entities without the attribute are skipped. An existing modifier with the same id is
        // kept, so a second apply neither stacks nor replaces the first multiplier.
        if (instance == null || instance.m_22111_(id) != null) return;
        instance.m_22125_(new AttributeModifier(id, name, amount,
                AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    /**
     * Returns 0 when the attribute or the modifier is missing, and otherwise one plus the stored
     * amount. For example, an amount of 1.3 gives 2.3, which is the multiplier from the first
     * apply.
     */
    public static double multiplierOf(LivingEntity mob) {
        AttributeInstance health = mob.m_21051_(Attributes.f_22276_);
        if (health == null) return 0.0;
        AttributeModifier modifier = health.m_22111_(HEALTH_MODIFIER);
        return modifier == null ? 0.0 : 1.0 + modifier.m_22218_();
    }

    public static Tier tierOf(LivingEntity mob) {
        double multiplier = multiplierOf(mob);
        if (multiplier <= 0.0) return Tier.NONE;
        // A SpectriteMob with any positive multiplier is PRISMATIC whatever the thresholds. For
        // other entities the checks go down from the prismatic threshold to the chromatic one, and
        // anything below chromaticThreshold is CHROMA.
        if (mob instanceof SpectriteMob || multiplier >= Config.prismaticThreshold) {
            return Tier.PRISMATIC;
        }
        if (multiplier >= Config.chromaticThreshold) return Tier.CHROMATIC;
        return Tier.CHROMA;
    }

    public static float glintStrength(LivingEntity mob) {
        double multiplier = multiplierOf(mob);
        boolean chroma = tierOf(mob) == Tier.CHROMA;
        double start = chroma ? Config.chromaticMinMultiplier : Config.chromaticThreshold;
        double end = chroma ? Config.chromaticThreshold : Config.chromaticMaxMultiplier;
        // CHROMA maps over min to threshold, and every other tier, NONE included, maps over
        // threshold to max. t is floored to two decimals, so the result runs from 25/75, about
        // 0.333, up to 1.0; t = 0.5 gives 50/75, about 0.667.
        double t = Math.floor(fraction(multiplier, start, end) * 100.0) / 100.0;
        return (float) ((25.0 + 50.0 * t) / 75.0);
    }

    public static float glintSpeed(LivingEntity mob) {
        double multiplier = multiplierOf(mob);
        // Below chromaticThreshold the speed stays at 1, and above it the speed rises linearly to
        // 3 at chromaticMaxMultiplier.
        if (multiplier < Config.chromaticThreshold) return 1.0f;
        double t = fraction(multiplier, Config.chromaticThreshold,
                Config.chromaticMaxMultiplier);
        return (float) (1.0 + 2.0 * t);
    }

    private static double fraction(double value, double start, double end) {
        // An empty or inverted range counts as fully reached, which avoids dividing by zero or by
        // a negative span.
        if (end <= start) return 1.0;
        return Math.max(0.0, Math.min(1.0, (value - start) / (end - start)));
    }

    public static boolean hasChromaCrown(LivingEntity mob) {
        return tierOf(mob) == Tier.CHROMA
                && multiplierOf(mob) >= Config.chromaCrownThreshold;
    }

    public static int chromaCrownColor(LivingEntity mob) {
        // floorMod keeps the index non-negative even for negative hash codes, so the same value
        // from m_20148_ always maps to the same OrbColor.
        int index = Math.floorMod(mob.m_20148_().hashCode(), OrbColor.VALUES.length);
        return OrbColor.VALUES[index].modelRgb();
    }

    public static boolean isChromatic(LivingEntity mob) {
        return tierOf(mob) != Tier.NONE;
    }
}
