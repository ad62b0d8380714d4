package net.landerex.spectrite.effect;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.landerex.spectrite.SpectriteSpectrum;
import net.landerex.spectrite.combat.SpectriteDamageSystem;
import net.landerex.spectrite.entity.SpectriteMob;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

// Deals spectrite damage to the entity it is applied to.
public class SpectriteDamageMobEffect extends MobEffect {
    public SpectriteDamageMobEffect() {
        super(MobEffectCategory.HARMFUL, -1); // the damage itself is dealt in m_19461_
    }

    @Override
    public int m_19484_() {
        return SpectriteSpectrum.rgb(SpectriteSpectrum.OFFSET_DAMAGE);
    }

    @Override
    public boolean m_8093_() {
        return true;
    }

    /**
     * The damage amount is pAmplifier + 1. For example, amplifier 0 deals 1 and amplifier 2 deals
     * 3. pApplier is passed on unchanged and may be null. The instanceof tests in the guard are
     * false for null, so a null applier never skips the damage.
     */
    @Override
    public void m_19461_(@Nullable Entity pApplier, @Nullable Entity pIndirectEntity, LivingEntity pLivingEntity, int pAmplifier, double pHealth) {
        // A spectrite mob is not hurt by an area effect cloud it owns itself.
        if (pApplier instanceof AreaEffectCloud && pIndirectEntity == pLivingEntity && pLivingEntity instanceof SpectriteMob) {
            return;
        }

        SpectriteDamageSystem.applyDamage(pLivingEntity, pApplier, pAmplifier + 1);
    }

    /**
     * m_8093_ also returns true, so this effect gives true on both of these checks.
     */
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // apply on every tick while the effect is active
        return true;
    }

    /**
     * A timed instance, such as a tipped arrow's, deals the same damage on each tick it applies.
     */
    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        SpectriteDamageSystem.applyDamage(pLivingEntity, null, pAmplifier + 1);
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(SpectriteEffectVisibility.HIDDEN);
    }
}
