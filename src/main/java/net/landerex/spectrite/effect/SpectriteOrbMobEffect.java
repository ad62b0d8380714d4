/*
 * Defines a beneficial mob effect whose tint color comes from the caller.
 */
package net.landerex.spectrite.effect;

import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class SpectriteOrbMobEffect extends MobEffect {
	public SpectriteOrbMobEffect(int color) {
		super(MobEffectCategory.BENEFICIAL, color);
	}

	@Override
	public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
		// Every effect of this class hands its HUD and inventory drawing to the one shared
		// renderer, so they all show the same animated frames.
		consumer.accept(SpectriteEffectRenderer.INSTANCE);
	}
}
