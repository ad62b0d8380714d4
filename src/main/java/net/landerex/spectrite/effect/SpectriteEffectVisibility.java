package net.landerex.spectrite.effect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

/**
 * Client extensions for effects that never show: HIDDEN keeps the effect out of the HUD and the
 * inventory's effect list.
 */
public enum SpectriteEffectVisibility implements IClientMobEffectExtensions {
    HIDDEN;

    @Override
    public boolean isVisibleInInventory(MobEffectInstance instance) {
        return false;
    }

    @Override
    public boolean isVisibleInGui(MobEffectInstance instance) {
        return false;
    }
}
