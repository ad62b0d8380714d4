package net.landerex.spectrite.effect;

import java.util.function.Consumer;

import net.landerex.spectrite.SpectriteSpectrum;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

// Base spectrite effect. It has no behaviour of its own; carrying it makes
// SpectriteEffectColorSync keep the entity's effect colour refreshed.
public class SpectriteBaseMobEffect extends MobEffect {
    public SpectriteBaseMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -1);
    }

    @Override
    public int m_19484_() {
        return SpectriteSpectrum.rgb(0);
    }

    /**
     * Shares the HIDDEN client extensions with SpectriteDamageMobEffect, so both effects are set
     * up the same way on the client.
     */
    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(SpectriteEffectVisibility.HIDDEN);
    }

}
