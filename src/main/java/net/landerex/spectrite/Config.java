/*
 * Declares every common config key with ForgeConfigSpec's builder, each with a default and, for
 * numbers, an allowed range, then builds them into SPEC, which Spectrite registers as the COMMON
 * config. The private handles can only be read once a file has loaded, so onLoad runs on each
 * ModConfigEvent and copies every handle into a public static field, and the rest of the mod reads
 * those plain fields. Adding a key takes three edits kept in step: a handle, a field and an
 * assignment in onLoad.
 */
package net.landerex.spectrite;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The common config, config/spectrite-common.toml. The code reads the public fields, which are
 * copied from the spec each time the file loads.
 */
@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * BUILDER must stay the first static field, because Java runs static initializers in text
     * order and every define below calls it. Each define adds one key to the spec and returns the
     * handle for reading it later, and the order of the define calls is the order the keys take in
     * the file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Mining
    private static final ForgeConfigSpec.BooleanValue ENABLE_CROSS_LIKE_MINING = BUILDER
            .comment("Diamond spectrite tools mine a cross of blocks.")
            .define("enableCrossLikeMining", true);
    /**
     * A comment call applies only to the define that follows it, so each key that should carry a
     * comment in the file needs its own comment call.
     */
    private static final ForgeConfigSpec.BooleanValue ENABLE_HAMMER_LIKE_MINING = BUILDER
            .comment("Other spectrite tools mine 3x3 blocks.")
            .define("enableHammerLikeMining", true);

    // Chromatic enemies
    private static final ForgeConfigSpec.BooleanValue ENABLE_CHROMATIC_ENEMIES = BUILDER
            .comment("Monsters may spawn chromatic, with stronger attributes.")
            .define("enableChromaticEnemies", true);
    private static final ForgeConfigSpec.BooleanValue CHROMATIC_VANILLA_MOBS_ONLY = BUILDER
            .comment("Only vanilla and spectrite monsters may be chromatic.")
            .define("chromaticVanillaMobsOnly", true);
    /**
     * Both ends of 0.0 to 1.0 are allowed, so the share can be none or all of the bonus.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_SPEED_DAMPING = BUILDER
            .comment("Share of the multiplier's bonus that applies to speed.")
            .defineInRange("chromaticSpeedDamping", 0.25, 0.0, 1.0);
    /**
     * The spec checks each range on its own, 1.0 to 100.0 here. Nothing ties this key to the
     * thresholds or the maximum, so the default order 1.5, 2.0, 2.75 and 3.0 holds only while
     * edits keep it.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_MIN_MULTIPLIER = BUILDER
            .comment("Lowest chromatic multiplier.")
            .defineInRange("chromaticMinMultiplier", 1.5, 1.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_THRESHOLD = BUILDER
            .comment("Multiplier from which a mob is chromatic rather than chroma.")
            .defineInRange("chromaticThreshold", 2.0, 1.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue PRISMATIC_THRESHOLD = BUILDER
            .comment("Multiplier from which a mob is prismatic.")
            .defineInRange("prismaticThreshold", 2.75, 1.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_MAX_MULTIPLIER = BUILDER
            .comment("Highest chromatic multiplier.")
            .defineInRange("chromaticMaxMultiplier", 3.0, 1.0, 100.0);
    /**
     * The default 1.75 lies between the default minimum of 1.5 and the chromatic threshold of 2.0.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMA_CROWN_THRESHOLD = BUILDER
            .comment("Multiplier from which a chroma mob wears a crown.")
            .defineInRange("chromaCrownThreshold", 1.75, 1.0, 100.0);
    /**
     * This key and the next are also not compared with each other. By default the spectrite range
     * runs from 1.0 to 1.5, which ends where the default chromatic minimum starts.
     */
    private static final ForgeConfigSpec.DoubleValue SPECTRITE_MOB_MIN_MULTIPLIER = BUILDER
            .comment("Lowest multiplier rolled for a spectrite mob.")
            .defineInRange("spectriteMobMinMultiplier", 1.0, 1.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue SPECTRITE_MOB_MAX_MULTIPLIER = BUILDER
            .comment("Highest multiplier rolled for a spectrite mob.")
            .defineInRange("spectriteMobMaxMultiplier", 1.5, 1.0, 100.0);
    /**
     * The three day counts accept 0 to 100000, so a value of 0 is valid for each.
     */
    private static final ForgeConfigSpec.IntValue CHROMA_ONLY_DAYS = BUILDER
            .comment("Days during which only chroma mobs are rolled.")
            .defineInRange("chromaOnlyDays", 3, 0, 100000);
    /**
     * Start and end are not compared, so an end day below the start day passes the spec. With the
     * defaults the decline spans 40 − 10 = 30 days.
     */
    private static final ForgeConfigSpec.IntValue CHROMA_DECLINE_START_DAY = BUILDER
            .comment("Day the share of chroma rolls starts to shrink.")
            .defineInRange("chromaDeclineStartDay", 10, 0, 100000);
    private static final ForgeConfigSpec.IntValue CHROMA_DECLINE_END_DAY = BUILDER
            .comment("Day the share of chroma rolls stops shrinking.")
            .defineInRange("chromaDeclineEndDay", 40, 0, 100000);
    /**
     * At 0.0 no share is left after the decline, and at 1.0 the share is unchanged.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMA_DECLINE_FACTOR = BUILDER
            .comment("Part of the chroma share left after the decline.")
            .defineInRange("chromaDeclineFactor", 0.5, 0.0, 1.0);
    /**
     * The comment set here belongs to the Easy key alone. The Normal and Hard keys below are
     * written without one, in the same way as the maximum chances that follow.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_BASE_CHANCE_EASY = BUILDER
            .comment("Chance that a monster spawns chromatic on day 0, per difficulty.")
            .defineInRange("chromaticBaseChanceEasy", 0.03, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_BASE_CHANCE_NORMAL = BUILDER
            .defineInRange("chromaticBaseChanceNormal", 0.05, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_BASE_CHANCE_HARD = BUILDER
            .defineInRange("chromaticBaseChanceHard", 0.08, 0.0, 1.0);
    /**
     * By default each difficulty's maximum is larger than its base chance: 0.15 over 0.03, 0.2
     * over 0.05 and 0.3 over 0.08. The spec does not enforce that.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_MAX_CHANCE_EASY = BUILDER
            .comment("Highest chromatic chance, per difficulty.")
            .defineInRange("chromaticMaxChanceEasy", 0.15, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_MAX_CHANCE_NORMAL = BUILDER
            .defineInRange("chromaticMaxChanceNormal", 0.2, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_MAX_CHANCE_HARD = BUILDER
            .defineInRange("chromaticMaxChanceHard", 0.3, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_CHANCE_STEP = BUILDER
            .comment("Chance added every chromaticStepDays days.")
            .defineInRange("chromaticChanceStep", 0.01, 0.0, 1.0);
    /**
     * The lower bound of 1 keeps this count above zero, unlike the other day counts, which allow
     * 0.
     */
    private static final ForgeConfigSpec.IntValue CHROMATIC_STEP_DAYS = BUILDER
            .defineInRange("chromaticStepDays", 5, 1, 100000);
    /**
     * This value is limited to 0.0 to 1.0 on its own. The spec does not check it against the base
     * chances, and the default 0.05 equals the Normal base chance.
     */
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_BOSS_CHANCE_PENALTY = BUILDER
            .comment("Chance taken off for the wither and the ender dragon.")
            .defineInRange("chromaticBossChancePenalty", 0.05, 0.0, 1.0);
    private static final ForgeConfigSpec.DoubleValue CHROMATIC_EQUIPMENT_DROP_CHANCE = BUILDER
            .comment("Drop chance of a chromatic mob's gear.")
            .defineInRange("chromaticEquipmentDropChance", 0.085, 0.0, 1.0);

    // Spectrite mobs
    private static final ForgeConfigSpec.DoubleValue SPECTRITE_MOB_CHANCE = BUILDER
            .comment("Chance that a natural spawn is replaced by its spectrite mob, on easy and normal.")
            .defineInRange("spectriteMobChance", 0.05, 0.0, 1.0);
    /**
     * In the file, "The same on hard." appears only beside this key, so it reads as referring to
     * spectriteMobChance just above.
     */
    private static final ForgeConfigSpec.DoubleValue SPECTRITE_MOB_CHANCE_HARD = BUILDER
            .comment("The same on hard.")
            .defineInRange("spectriteMobChanceHard", 0.1, 0.0, 1.0);

    // Armour health, in half hearts
    private static final ForgeConfigSpec.BooleanValue ENABLE_EXTRA_HEALTH = BUILDER
            .comment("Spectrite armour raises max health.")
            .define("enableExtraHealth", true);
    /**
     * Each piece accepts 0.0 to 1000.0. By default the four spectrite pieces add 4 × 2.0 = 8 and
     * the four netherite pieces add 4 × 1.0 = 4.
     */
    private static final ForgeConfigSpec.DoubleValue HELMET_HEALTH = BUILDER
            .defineInRange("helmetHealth", 2.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue CHESTPLATE_HEALTH = BUILDER
            .defineInRange("chestplateHealth", 2.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue LEGGINGS_HEALTH = BUILDER
            .defineInRange("leggingsHealth", 2.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue BOOTS_HEALTH = BUILDER
            .defineInRange("bootsHealth", 2.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue NETHERITE_HELMET_HEALTH = BUILDER
            .defineInRange("netheriteHelmetHealth", 1.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue NETHERITE_CHESTPLATE_HEALTH = BUILDER
            .defineInRange("netheriteChestplateHealth", 1.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue NETHERITE_LEGGINGS_HEALTH = BUILDER
            .defineInRange("netheriteLeggingsHealth", 1.0, 0.0, 1000.0);
    private static final ForgeConfigSpec.DoubleValue NETHERITE_BOOTS_HEALTH = BUILDER
            .defineInRange("netheriteBootsHealth", 1.0, 0.0, 1000.0);
    /**
     * The lower bound of 1.0 makes the factor a no-op at its minimum, and it never shrinks health.
     * At the default 1.25, a piece worth 2.0 comes to 2.5.
     */
    private static final ForgeConfigSpec.DoubleValue FULL_SET_SUPERCHROMATICITY_MULTIPLIER = BUILDER
            .comment("Multiplies the plain spectrite pieces' health when the full set is superchromatic.")
            .defineInRange("fullSetSuperchromaticityMultiplier", 1.25, 1.0, 100.0);
    /**
     * 0.0 turns the reduction off and 1.0 is the largest share allowed.
     */
    private static final ForgeConfigSpec.DoubleValue SPECTRITE_HEARTS_DAMAGE_REDUCTION = BUILDER
            .comment("Share of damage taken off while spectrite bonus health is present.")
            .defineInRange("spectriteHeartsDamageReduction", 0.25, 0.0, 1.0);

    // Items
    private static final ForgeConfigSpec.BooleanValue CHROMATICITY_ON_ALL_GEAR = BUILDER
            .comment("Chromaticity may go on any damageable item, not only diamond and netherite spectrite gear.")
            .define("chromaticityOnAllGear", true);
    /**
     * Durations are in seconds from 0.0 to 3600.0, so either can be zero.
     */
    private static final ForgeConfigSpec.DoubleValue ORB_ACTIVE_DURATION = BUILDER
            .comment("Seconds the orb's effects last.")
            .defineInRange("orbActiveDuration", 30.0, 0.0, 3600.0);
    private static final ForgeConfigSpec.DoubleValue ORB_COOLDOWN = BUILDER
            .comment("Seconds before the orb can be used again.")
            .defineInRange("orbCooldown", 90.0, 0.0, 3600.0);
    private static final ForgeConfigSpec.BooleanValue TEMPLATES_IN_CHESTS = BUILDER
            .comment("Chests of other loot tables may hold spectrite upgrade templates.")
            .define("templatesInChests", true);
    /**
     * A string define has no range or list of allowed values, so any text passes. The default
     * "world" is not one of the three named styles.
     */
    private static final ForgeConfigSpec.ConfigValue<String> GLINT_STYLE = BUILDER
            .comment("Superchromatic glint: circle, spiral or rectangle; anything else uses the world's own pick.")
            .define("glintStyle", "world");

    /**
     * The build call must stay below every define. A key defined after it would not be part of
     * SPEC, and so would not appear in the file.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold Java's own defaults (false, 0, 0.0, or null for glintStyle) until onLoad
     * first runs. Code that reads them before the config loads sees those values, not the spec's
     * defaults. Each of the 44 handles above has exactly one field here.
     */
    public static boolean enableCrossLikeMining;
    public static boolean enableHammerLikeMining;
    public static boolean enableChromaticEnemies;
    public static boolean chromaticVanillaMobsOnly;
    public static boolean enableExtraHealth;
    public static boolean chromaticityOnAllGear;
    public static boolean templatesInChests;
    /**
     * It stays null until the first load. After that it holds the file's text as written, with no
     * trimming or change of case.
     */
    public static String glintStyle;
    public static int chromaDeclineStartDay;
    public static int chromaDeclineEndDay;
    public static int chromaOnlyDays;
    public static int chromaticStepDays;
    public static double chromaticSpeedDamping;
    public static double prismaticThreshold;
    public static double chromaticThreshold;
    public static double chromaticMinMultiplier;
    public static double chromaticMaxMultiplier;
    public static double chromaCrownThreshold;
    public static double spectriteMobMinMultiplier;
    public static double spectriteMobMaxMultiplier;
    public static double chromaDeclineFactor;
    public static double chromaticBaseChanceEasy;
    public static double chromaticBaseChanceNormal;
    public static double chromaticBaseChanceHard;
    public static double chromaticMaxChanceEasy;
    public static double chromaticMaxChanceNormal;
    public static double chromaticMaxChanceHard;
    public static double chromaticChanceStep;
    public static double chromaticBossChancePenalty;
    public static double helmetHealth;
    public static double chestplateHealth;
    public static double leggingsHealth;
    public static double bootsHealth;
    public static double netheriteHelmetHealth;
    public static double netheriteChestplateHealth;
    public static double netheriteLeggingsHealth;
    public static double netheriteBootsHealth;
    public static double fullSetSuperchromaticityMultiplier;
    public static double spectriteHeartsDamageReduction;
    public static double chromaticEquipmentDropChance;
    public static double spectriteMobChance;
    public static double spectriteMobChanceHard;
    public static double orbActiveDuration;
    public static double orbCooldown;

    /**
     * ModConfigEvent is the parent of both the loading and the reloading event, so this runs when
     * the file first loads and again each time it changes. The class annotation registers this
     * static method on the mod bus. StartTest posts a loading event to drive it directly.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Every handle gets one assignment, which unboxes its Integer, Double or Boolean. Each
        // line reads only its own handle, so the order of the assignments has no effect.
        enableCrossLikeMining = ENABLE_CROSS_LIKE_MINING.get();
        enableHammerLikeMining = ENABLE_HAMMER_LIKE_MINING.get();
        enableChromaticEnemies = ENABLE_CHROMATIC_ENEMIES.get();
        chromaticVanillaMobsOnly = CHROMATIC_VANILLA_MOBS_ONLY.get();
        enableExtraHealth = ENABLE_EXTRA_HEALTH.get();
        chromaticityOnAllGear = CHROMATICITY_ON_ALL_GEAR.get();
        templatesInChests = TEMPLATES_IN_CHESTS.get();
        glintStyle = GLINT_STYLE.get();
        // Int handles feed int fields. The stored day values stay within 0 to 100000, and
        // chromaticStepDays stays within 1 to 100000.
        chromaDeclineStartDay = CHROMA_DECLINE_START_DAY.get();
        chromaDeclineEndDay = CHROMA_DECLINE_END_DAY.get();
        chromaOnlyDays = CHROMA_ONLY_DAYS.get();
        chromaticStepDays = CHROMATIC_STEP_DAYS.get();
        chromaticSpeedDamping = CHROMATIC_SPEED_DAMPING.get();
        prismaticThreshold = PRISMATIC_THRESHOLD.get();
        chromaticThreshold = CHROMATIC_THRESHOLD.get();
        chromaticMinMultiplier = CHROMATIC_MIN_MULTIPLIER.get();
        chromaticMaxMultiplier = CHROMATIC_MAX_MULTIPLIER.get();
        chromaCrownThreshold = CHROMA_CROWN_THRESHOLD.get();
        spectriteMobMinMultiplier = SPECTRITE_MOB_MIN_MULTIPLIER.get();
        spectriteMobMaxMultiplier = SPECTRITE_MOB_MAX_MULTIPLIER.get();
        chromaDeclineFactor = CHROMA_DECLINE_FACTOR.get();
        chromaticBaseChanceEasy = CHROMATIC_BASE_CHANCE_EASY.get();
        chromaticBaseChanceNormal = CHROMATIC_BASE_CHANCE_NORMAL.get();
        chromaticBaseChanceHard = CHROMATIC_BASE_CHANCE_HARD.get();
        chromaticMaxChanceEasy = CHROMATIC_MAX_CHANCE_EASY.get();
        chromaticMaxChanceNormal = CHROMATIC_MAX_CHANCE_NORMAL.get();
        chromaticMaxChanceHard = CHROMATIC_MAX_CHANCE_HARD.get();
        chromaticChanceStep = CHROMATIC_CHANCE_STEP.get();
        chromaticBossChancePenalty = CHROMATIC_BOSS_CHANCE_PENALTY.get();
        helmetHealth = HELMET_HEALTH.get();
        chestplateHealth = CHESTPLATE_HEALTH.get();
        leggingsHealth = LEGGINGS_HEALTH.get();
        bootsHealth = BOOTS_HEALTH.get();
        netheriteHelmetHealth = NETHERITE_HELMET_HEALTH.get();
        netheriteChestplateHealth = NETHERITE_CHESTPLATE_HEALTH.get();
        netheriteLeggingsHealth = NETHERITE_LEGGINGS_HEALTH.get();
        netheriteBootsHealth = NETHERITE_BOOTS_HEALTH.get();
        // This is copied as stored. Applying it to the health values is left to the code that
        // reads both fields.
        fullSetSuperchromaticityMultiplier = FULL_SET_SUPERCHROMATICITY_MULTIPLIER.get();
        spectriteHeartsDamageReduction = SPECTRITE_HEARTS_DAMAGE_REDUCTION.get();
        chromaticEquipmentDropChance = CHROMATIC_EQUIPMENT_DROP_CHANCE.get();
        spectriteMobChance = SPECTRITE_MOB_CHANCE.get();
        spectriteMobChanceHard = SPECTRITE_MOB_CHANCE_HARD.get();
        orbActiveDuration = ORB_ACTIVE_DURATION.get();
        orbCooldown = ORB_COOLDOWN.get();
    }
}
