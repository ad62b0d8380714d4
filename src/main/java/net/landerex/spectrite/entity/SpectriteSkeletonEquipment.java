package net.landerex.spectrite.entity;

import java.util.List;
import java.util.function.Supplier;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.enchantment.SuperchromaticityEnchantment;
import net.landerex.spectrite.registry.ModEnchantments;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModPotions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Gear rolls for Spectrite skeletons and chromatic spawns: weapon, ammo, armour and
 * enchantments, with the bow-vs-sword odds, sword weights and netherite armour odds
 * taken from a {@link Profile}.
 *
 * Enchanting uses {@link EnchantmentHelper} with a difficulty-scaled level; an item that
 * got enchanted has a further chance to gain Superchromaticity.
 */
public final class SpectriteSkeletonEquipment {

    /** Per-piece armour chance, before difficulty scaling. */
    private static final float BASE_ARMOR_CHANCE = 0.45f;

    /** Drop chance of each equipped item. */
    private static final float EQUIPMENT_DROP_CHANCE = 0.02f;

    /** Chance an equipped weapon/armor piece is enchanted, before difficulty scaling. */
    private static final float ENCHANT_CHANCE = 0.25f;

    /**
     * Chance a freshly enchanted item is additionally given Superchromaticity
     * (if Superchromaticity can be applied to it; see SuperchromaticityEnchantment).
     */
    private static final float SUPERCHROMATIC_CHANCE = 0.1f;

    private SpectriteSkeletonEquipment() {
    }

    /**
     * A mob's gear profile: the chance of a bow (otherwise a sword picked by
     * {@code swordWeights}), and the chance each armour piece is netherite-tier.
     */
    public record Profile(float bowChance, float netheriteArmorChance, int[] swordWeights) {
    }

    /** Odds for the Spectrite Skeleton. */
    public static final Profile SKELETON = new Profile(0.70f, 0.25f, new int[]{50, 30, 20});
    /** Odds for the Spectrite Wither Skeleton (melee lean, mostly netherite armour). */
    public static final Profile WITHER_SKELETON = new Profile(0.30f, 0.70f, new int[]{20, 50, 30});

    /** Swords, in the order {@link Profile#swordWeights()} refers to. */
    private static final List<Supplier<Item>> SWORDS = List.of(
            ModItems.DIAMOND_SPECTRITE_SWORD::get,
            ModItems.NETHERITE_SPECTRITE_SWORD::get,
            ModItems.SPECTRITE_SWORD::get
    );

    /** Spectrite damage potions for potion ammo, picked uniformly. */
    private static final List<Supplier<Potion>> DAMAGE_POTIONS = List.of(
            ModPotions.SPECTRITE_DAMAGE_I::get,
            ModPotions.SPECTRITE_DAMAGE_II::get,
            ModPotions.SPECTRITE_DAMAGE_III::get,
            ModPotions.SPECTRITE_DAMAGE_IV::get,
            ModPotions.SPECTRITE_DAMAGE_V::get
    );

    // ==========================  Chromatic spawn system  ==========================
    //
    // Arms ordinary humanoid hostiles with Spectrite gear: skeletons mostly get bows,
    // the others mostly swords, and drop chances come from the config.

    /** Odds for chromatic skeletons (bow lean). */
    public static final Profile CHROMATIC_ARCHER = new Profile(0.85f, 0.45f, new int[]{40, 35, 25});
    /** Odds for other chromatic humanoids (sword lean). */
    public static final Profile CHROMATIC_MELEE = new Profile(0.05f, 0.45f, new int[]{40, 35, 25});

    /** Per-piece armour chance for chromatic spawns, before difficulty scaling. */
    private static final float CHROMATIC_ARMOR_CHANCE = 0.90f;

    /**
     * Equips a humanoid hostile with chromatic gear and sets every slot's drop chance from
     * the config; other mobs are left alone.
     */
    public static void equipChromatic(Mob mob, RandomSource random, DifficultyInstance difficulty) {
        if (!isHumanoid(mob)) {
            return;
        }
        Profile profile = mob instanceof AbstractSkeleton ? CHROMATIC_ARCHER : CHROMATIC_MELEE;
        equip(mob, random, difficulty, profile, CHROMATIC_ARMOR_CHANCE);
        // This runs after equip() because setSlot() resets each equipped slot to
        // EQUIPMENT_DROP_CHANCE. It also covers slots equip() left empty.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            mob.m_21409_(slot, (float) Config.chromaticEquipmentDropChance);
        }
    }

    /**
     * Forces an exact loadout: a bow or sword of Spectrite or diamond-Spectrite tier, optionally
     * with Superchromaticity, matching arrows in the offhand for a bow, and the Spectrite armour
     * pieces flagged in {@code armor} (head, chest, legs, feet). Heals the mob to full afterwards.
     */
    public static void equipFixed(Mob mob, boolean bow, boolean spectriteTier, boolean superchromatic, boolean[] armor) {
        Item weapon;
        if (bow) {
            weapon = spectriteTier ? ModItems.SPECTRITE_BOW.get() : ModItems.DIAMOND_SPECTRITE_BOW.get();
        } else {
            weapon = spectriteTier ? ModItems.SPECTRITE_SWORD.get() : ModItems.DIAMOND_SPECTRITE_SWORD.get();
        }
        ItemStack stack = new ItemStack(weapon);
        if (superchromatic) {
            stack.m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
        }
        setSlot(mob, EquipmentSlot.MAINHAND, stack);
        // Sword wielders get an empty offhand, so old arrows are cleared.
        setSlot(mob, EquipmentSlot.OFFHAND, !bow
                ? ItemStack.f_41583_
                : new ItemStack(spectriteTier
                        ? ModItems.SPECTRITE_ARROW.get()
                        : ModItems.DIAMOND_SPECTRITE_ARROW.get()));
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < slots.length; i++) {
            // Unflagged slots are emptied, unlike equip(), which keeps whatever an unrolled slot
            // already held.
            setSlot(mob, slots[i], armor[i] ? new ItemStack(armorFor(slots[i], false)) : ItemStack.f_41583_);
        }
        if (mob instanceof AbstractSkeleton skeleton) {
            // let the skeleton pick the matching combat goal for its new weapon
            skeleton.m_32164_();
        }
        // Healing comes last, after every slot is set.
        mob.m_21153_(mob.m_21233_());
    }

    /** Humanoid hostiles that can wield the gear. */
    private static boolean isHumanoid(Mob mob) {
        return mob instanceof Zombie
                || mob instanceof AbstractSkeleton
                || mob instanceof AbstractPiglin
                || mob instanceof AbstractIllager;
    }

    public static void equip(Mob mob, RandomSource random, DifficultyInstance difficulty, Profile profile) {
        equip(mob, random, difficulty, profile, BASE_ARMOR_CHANCE);
    }

    /**
     * The random draws follow a fixed order: weapon type, tier or sword, weapon enchant, ammo,
     * then armour per slot. Reordering them changes the outcome for a given seed.
     */
    public static void equip(Mob mob, RandomSource random, DifficultyInstance difficulty, Profile profile, float baseArmorChance) {
        boolean bow = random.m_188501_() < profile.bowChance();

        // A bow of either tier at even odds, or a sword picked by the profile's weights.
        ItemStack weapon = bow
                ? new ItemStack(random.m_188499_()
                        ? ModItems.SPECTRITE_BOW.get()
                        : ModItems.DIAMOND_SPECTRITE_BOW.get())
                : new ItemStack(pickWeighted(random, SWORDS, profile.swordWeights()));
        weapon = maybeEnchant(weapon, random, difficulty);
        setSlot(mob, EquipmentSlot.MAINHAND, weapon);

        // A sword wielder's offhand is left as it was.
        if (bow) {
            // Ammo goes in the offhand.
            setSlot(mob, EquipmentSlot.OFFHAND, pickAmmo(random));
        }

        // With a scale of 0.5, a skeleton gets 0.45 × 0.5 = 0.225 per piece and a chromatic spawn
        // gets 0.9 × 0.5 = 0.45. A scale of 0 means no armour at all.
        float armorChance = baseArmorChance * difficulty.m_19057_();
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (random.m_188501_() < armorChance) {
                // The netherite roll is not difficulty-scaled.
                boolean netherite = random.m_188501_() < profile.netheriteArmorChance();
                ItemStack piece = new ItemStack(armorFor(slot, netherite));
                setSlot(mob, slot, maybeEnchant(piece, random, difficulty));
            }
        }
    }

    /** The offhand ammo of a bow wielder: 40% diamond spectrite arrows, 40% spectrite arrows, 20% ammo carrying a random Spectrite damage potion. */
    private static ItemStack pickAmmo(RandomSource random) {
        // roll is 0-9: 0-3 gives diamond Spectrite, 4-7 gives Spectrite, and 8-9 gives potion
        // ammo. Each of the five potions is thus 4% overall.
        int roll = random.m_188503_(10);
        if (roll < 4) {  // 40% diamond spectrite arrows
            return new ItemStack(ModItems.DIAMOND_SPECTRITE_ARROW.get());
        }
        if (roll < 8) {  // 40% spectrite arrows
            return new ItemStack(ModItems.SPECTRITE_ARROW.get());
        }
        // 20% a random Spectrite damage potion
        Potion potion = DAMAGE_POTIONS.get(
                random.m_188503_(DAMAGE_POTIONS.size())).get();
        return PotionUtils.m_43549_(
                new ItemStack(Items.f_42738_), potion);
    }

    private static Item armorFor(EquipmentSlot slot, boolean netherite) {
        return switch (slot) {
            case HEAD -> netherite ? ModItems.NETHERITE_SPECTRITE_HELMET.get() : ModItems.SPECTRITE_HELMET.get();
            case CHEST -> netherite ? ModItems.NETHERITE_SPECTRITE_CHESTPLATE.get() : ModItems.SPECTRITE_CHESTPLATE.get();
            case LEGS -> netherite ? ModItems.NETHERITE_SPECTRITE_LEGGINGS.get() : ModItems.SPECTRITE_LEGGINGS.get();
            // Any slot other than head, chest or legs falls through to boots.
            default -> netherite ? ModItems.NETHERITE_SPECTRITE_BOOTS.get() : ModItems.SPECTRITE_BOOTS.get();
        };
    }

    /** On a difficulty-scaled ENCHANT_CHANCE roll, enchants at level 5 plus a difficulty-scaled 0-17, then rolls for Superchromaticity. */
    private static ItemStack maybeEnchant(ItemStack stack, RandomSource random, DifficultyInstance difficulty) {
        float scale = difficulty.m_19057_();
        // The effective chance is 0.25 × scale, so a scale of 0 never enchants. Superchromaticity
        // is only rolled after a successful enchant, giving an overall chance of 0.025 × scale.
        if (random.m_188501_() < ENCHANT_CHANCE * scale) {
            // The roll is 0-17. With scale 0.5 and a roll of 11: 5 + 5.5 = 10.5, truncated to 10.
            // At scale 1 the level ranges from 5 to 22.
            int level = (int) (5.0F + scale * random.m_188503_(18));
            stack = EnchantmentHelper.m_220292_(random, stack, level, false);
            // Separate roll for Superchromaticity, where the Spectrite anvil would allow it.
            SuperchromaticityEnchantment superchromaticity = (SuperchromaticityEnchantment) ModEnchantments.SUPERCHROMATICITY.get();
            if (random.m_188501_() < SUPERCHROMATIC_CHANCE && superchromaticity.canApplyAtSpectriteAnvil(stack)) {
                stack.m_41663_(superchromaticity, 1);
            }
        }
        return stack;
    }

    private static void setSlot(Mob mob, EquipmentSlot slot, ItemStack stack) {
        mob.m_8061_(slot, stack);
        // Every placement resets the slot's drop chance to 2%.
        mob.m_21409_(slot, EQUIPMENT_DROP_CHANCE);
    }

    private static <T> T pickWeighted(RandomSource random, List<Supplier<T>> options, int[] weights) {
        int total = 0;
        for (int weight : weights) {
            total += weight;
        }
        // The weights must sum to more than zero and must not outnumber the options. For {50, 30,
        // 20}, a roll of 0-49 picks the first option, 50-79 the second and 80-99 the third.
        int roll = random.m_188503_(total);
        for (int i = 0; i < weights.length; i++) {
            roll -= weights[i];
            if (roll < 0) {
                return options.get(i).get();
            }
        }
        // Reached only if the roll never drops below zero. The last option is returned.
        return options.get(options.size() - 1).get();
    }
}
