/*
 * Food item created only through two factories. normal builds a RARE apple with three effects, and
 * enchanted builds an EPIC one with five stronger or longer effects plus a forced foil flag. Each
 * effect is a lambda with chance 1.0F, so its MobEffectInstance is built, and any registry entry
 * looked up, each time the supplier is called rather than when the factory runs.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class SpectriteAppleItem extends Item {
    /**
     * True only for apples from enchanted, which makes m_5812_ return true whatever the base
     * result is.
     */
    private final boolean foil;

    private SpectriteAppleItem(Item.Properties properties, boolean foil) {
        super(properties);
        this.foil = foil;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return foil || super.m_5812_(stack);
    }

    public static SpectriteAppleItem normal() {
        FoodProperties food = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(1.2F)
            .m_38765_()
            .effect(() -> new MobEffectInstance(ModMobEffects.SPECTRITE_BOOST.get(), 2400, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(), 900, 0), 1.0F)
            .m_38767_();
        return new SpectriteAppleItem(new Item.Properties().m_41497_(Rarity.RARE).m_41489_(food), false);
    }

    public static SpectriteAppleItem enchanted() {
        FoodProperties food = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(1.2F)
            .m_38765_()
            .effect(() -> new MobEffectInstance(ModMobEffects.SPECTRITE_BOOST.get(), 3600, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 400, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(), 2100, 0), 1.0F)
            .effect(() -> new MobEffectInstance(ModMobEffects.SPECTRITE_POWER.get(), 600, 0), 1.0F)
            .m_38767_();
        return new SpectriteAppleItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41489_(food), true);
    }
}
