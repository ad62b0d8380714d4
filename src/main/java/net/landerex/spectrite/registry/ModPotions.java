/*
 * Defines the mod's potions and the brewing chain between them. Static fields register potions
 * through three helpers, each binding the potion to an effect from ModMobEffects, which is
 * resolved via get() only when the registry builds the potion. registerBrewing then links base
 * potion, ingredient and result through mix, which hands suppliers to SpectritePotionMix and the
 * Forge brewing registry. All chains start from SPECTRITE, which is brewed from a vanilla potion
 * with SPECTRITE_BLAZE_POWDER.
 */
package net.landerex.spectrite.registry;

import java.util.function.Supplier;

import net.landerex.spectrite.item.SpectritePotionMix;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> REGISTRY =
            DeferredRegister.create(ForgeRegistries.POTIONS, "spectrite");

    /**
     * The base effect lasts a single tick; every other potion in this class is brewed from it.
     */
    public static final RegistryObject<Potion> SPECTRITE =
            REGISTRY.register("spectrite", () ->
                    new Potion("spectrite", new MobEffectInstance(ModMobEffects.SPECTRITE_BASE.get(), 1)));

    /**
     * Durations are in ticks at 20 per second: 3600 is three minutes, 9600 is eight minutes and
     * 1800 is ninety seconds. Amplifier 1 means level II, and the power trio below follows the
     * same pattern.
     */
    public static final RegistryObject<Potion> SPECTRITE_RESISTANCE =
            resistance("spectrite_resistance", 3600, 0);
    public static final RegistryObject<Potion> LONG_SPECTRITE_RESISTANCE =
            resistance("long_spectrite_resistance", 9600, 0);
    public static final RegistryObject<Potion> STRONG_SPECTRITE_RESISTANCE =
            resistance("strong_spectrite_resistance", 1800, 1);
    public static final RegistryObject<Potion> SPECTRITE_POWER =
            power("spectrite_power", 3600, 0);
    public static final RegistryObject<Potion> LONG_SPECTRITE_POWER =
            power("long_spectrite_power", 9600, 0);
    public static final RegistryObject<Potion> STRONG_SPECTRITE_POWER =
            power("strong_spectrite_power", 1800, 1);

    public static final RegistryObject<Potion> SPECTRITE_DAMAGE_I =
            damage("spectrite_damage", 0);
    public static final RegistryObject<Potion> SPECTRITE_DAMAGE_II =
            damage("spectrite_damage_2", 1);
    public static final RegistryObject<Potion> SPECTRITE_DAMAGE_III =
            damage("spectrite_damage_3", 2);
    public static final RegistryObject<Potion> SPECTRITE_DAMAGE_IV =
            damage("spectrite_damage_4", 3);
    public static final RegistryObject<Potion> SPECTRITE_DAMAGE_V =
            damage("spectrite_damage_5", 4);

    /**
     * Every variant passes the same Potion name, so the plain, long and strong forms share one
     * base name. These helpers rely on REGISTRY being declared above the fields that call them,
     * because static fields initialise in order and REGISTRY would otherwise still be null.
     */
    private static RegistryObject<Potion> resistance(String id, int duration, int amplifier) {
        return REGISTRY.register(id, () -> new Potion("spectrite_resistance",
                new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(), duration, amplifier)));
    }

    private static RegistryObject<Potion> power(String id, int duration, int amplifier) {
        return REGISTRY.register(id, () -> new Potion("spectrite_power",
                new MobEffectInstance(ModMobEffects.SPECTRITE_POWER.get(), duration, amplifier)));
    }

    private static RegistryObject<Potion> damage(String id, int amplifier) {
        return REGISTRY.register(id, () -> new Potion("spectrite_damage",
                new MobEffectInstance(ModMobEffects.SPECTRITE_DAMAGE_EFFECT.get(), 5, amplifier)));
    }

    public static void registerBrewing() {
        mix(() -> Potions.f_43599_, ModItems.SPECTRITE_BLAZE_POWDER, SPECTRITE);

        mix(SPECTRITE, ModItems.SPECTRITE_BONE, SPECTRITE_RESISTANCE);
        // Items.f_42451_ turns the resistance potion into its LONG_ form and Items.f_42525_ into
        // its STRONG_ form; the power chain below uses the same two items.
        mix(SPECTRITE_RESISTANCE, () -> Items.f_42451_, LONG_SPECTRITE_RESISTANCE);
        mix(SPECTRITE_RESISTANCE, () -> Items.f_42525_, STRONG_SPECTRITE_RESISTANCE);

        mix(SPECTRITE, ModItems.SPECTRITE_DUST, SPECTRITE_POWER);
        mix(SPECTRITE_POWER, () -> Items.f_42451_, LONG_SPECTRITE_POWER);
        mix(SPECTRITE_POWER, () -> Items.f_42525_, STRONG_SPECTRITE_POWER);

        // Each SPECTRITE_BRICK step raises the damage potion one level, so going from SPECTRITE to
        // level V takes five bricks.
        mix(SPECTRITE, ModItems.SPECTRITE_BRICK, SPECTRITE_DAMAGE_I);
        mix(SPECTRITE_DAMAGE_I, ModItems.SPECTRITE_BRICK, SPECTRITE_DAMAGE_II);
        mix(SPECTRITE_DAMAGE_II, ModItems.SPECTRITE_BRICK, SPECTRITE_DAMAGE_III);
        mix(SPECTRITE_DAMAGE_III, ModItems.SPECTRITE_BRICK, SPECTRITE_DAMAGE_IV);
        mix(SPECTRITE_DAMAGE_IV, ModItems.SPECTRITE_BRICK, SPECTRITE_DAMAGE_V);
    }

    /**
     * Passes suppliers rather than values, so no RegistryObject is resolved inside mix itself.
     * ingredient::get rewraps the wildcard-typed supplier without calling it.
     */
    private static void mix(Supplier<Potion> from, Supplier<? extends Item> ingredient, Supplier<Potion> to) {
        BrewingRecipeRegistry.addRecipe(new SpectritePotionMix(from, ingredient::get, to));
    }
}
