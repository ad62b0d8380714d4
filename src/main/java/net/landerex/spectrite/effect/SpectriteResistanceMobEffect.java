package net.landerex.spectrite.effect;

import net.landerex.spectrite.SpectriteSpectrum;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// Spectrite Resistance. It has no behaviour of its own; SpectriteResistanceHandler reads its
// amplifier to lower incoming spectrite damage.
public class SpectriteResistanceMobEffect extends MobEffect {
    public SpectriteResistanceMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -1); // the colour comes from m_19484_
    }

    @Override
    public int m_19484_() {
        return SpectriteSpectrum.rgb(SpectriteSpectrum.OFFSET_RESISTANCE);
    }
}
