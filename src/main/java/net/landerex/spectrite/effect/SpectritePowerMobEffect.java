package net.landerex.spectrite.effect;

import net.landerex.spectrite.SpectriteSpectrum;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// Spectrite Power. It has no behaviour of its own; SpectriteDamageSystem reads its amplifier to
// raise the spectrite damage the carrier deals.
public class SpectritePowerMobEffect extends MobEffect {
    public SpectritePowerMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -1); // the colour comes from m_19484_
    }

    @Override
    public int m_19484_() {
        return SpectriteSpectrum.rgb(SpectriteSpectrum.OFFSET_POWER);
    }
}
