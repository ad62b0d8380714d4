/*
 * Registers the mod's mob effects in a deferred register under the "spectrite" namespace. It mixes
 * dedicated effect classes with SpectriteOrbMobEffect instances that differ only by an integer
 * constructor argument and any chained m_19472_ calls. Each supplier builds its effect only when
 * the registry fires. ModPotions reads the base, resistance, power and damage entries through
 * get() when it builds its potions.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.effect.SpectriteBaseMobEffect;
import net.landerex.spectrite.effect.SpectriteBoostMobEffect;
import net.landerex.spectrite.effect.SpectriteDamageMobEffect;
import net.landerex.spectrite.effect.SpectriteOrbMobEffect;
import net.landerex.spectrite.effect.SpectritePowerMobEffect;
import net.landerex.spectrite.effect.SpectriteResistanceMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "spectrite");

    /**
     * Registered under the id "spectrite" rather than a name matching its field; ModPotions wraps
     * it in the base SPECTRITE potion.
     */
    public static final RegistryObject<MobEffect> SPECTRITE_BASE =
            REGISTRY.register("spectrite", SpectriteBaseMobEffect::new);

    public static final RegistryObject<MobEffect> SPECTRITE_RESISTANCE =
            REGISTRY.register("spectrite_resistance", SpectriteResistanceMobEffect::new);
    public static final RegistryObject<MobEffect> SPECTRITE_POWER =
            REGISTRY.register("spectrite_power", SpectritePowerMobEffect::new);
    public static final RegistryObject<MobEffect> SPECTRITE_DAMAGE_EFFECT =
            REGISTRY.register("spectrite_damage_effect", SpectriteDamageMobEffect::new);
    public static final RegistryObject<MobEffect> SPECTRITE_BOOST =
            REGISTRY.register("spectrite_boost", SpectriteBoostMobEffect::new);

    /**
     * Each m_19472_ call takes an Attributes field, a fixed UUID string, an amount and an
     * AttributeModifier operation, and its result is still a MobEffect, so calls can chain.
     * MULTIPLY_BASE makes 0.5 a fraction of the attribute's base value, while PROSPERITY's 2 with
     * ADDITION is a flat amount.
     */
    public static final RegistryObject<MobEffect> BERSERK =
            REGISTRY.register("berserk", () -> new SpectriteOrbMobEffect(0xFF5555)
                    .m_19472_(Attributes.f_22281_, "648d7064-6a60-4f59-8abe-c2c23a6dd7a9", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));
    /**
     * No m_19472_ call is chained here, unlike BERSERK, PROSPERITY and AGILITY; AMPHIBIOUS,
     * ENDURANCE and RESILIENCE are built the same bare way.
     */
    public static final RegistryObject<MobEffect> LIGHTWEIGHT =
            REGISTRY.register("lightweight", () -> new SpectriteOrbMobEffect(0xFFAA00));
    public static final RegistryObject<MobEffect> PROSPERITY =
            REGISTRY.register("prosperity", () -> new SpectriteOrbMobEffect(0xFFFF55)
                    .m_19472_(Attributes.f_22286_, "03c3c89d-7037-4b42-869f-b146bcb64d2e", 2, AttributeModifier.Operation.ADDITION));
    /**
     * Two chained m_19472_ calls, each with its own UUID string and both using MULTIPLY_TOTAL,
     * give this one effect two modifier specifications, 0.2 and 0.1.
     */
    public static final RegistryObject<MobEffect> AGILITY =
            REGISTRY.register("agility", () -> new SpectriteOrbMobEffect(0x55FF55)
                    .m_19472_(Attributes.f_22279_, "91aeaa56-376b-4498-935b-2f7f68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22283_, "af8b6e3f-3328-4c0a-aa36-5ba2bb9dbef3", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> AMPHIBIOUS =
            REGISTRY.register("amphibious", () -> new SpectriteOrbMobEffect(0x5555FF));
    public static final RegistryObject<MobEffect> ENDURANCE =
            REGISTRY.register("endurance", () -> new SpectriteOrbMobEffect(0xAA00AA));
    public static final RegistryObject<MobEffect> RESILIENCE =
            REGISTRY.register("resilience", () -> new SpectriteOrbMobEffect(0xFF55FF));
}
