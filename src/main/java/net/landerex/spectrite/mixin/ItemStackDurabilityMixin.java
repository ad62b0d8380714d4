/*
 * Rescales every stack's maximum durability after the vanilla computation by multiplying the
 * returned value by an enchantment-derived factor and rounding to the nearest integer.
 */
package net.landerex.spectrite.mixin;

import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales a stack's maximum durability by {@link SpectriteEnchantments#durabilityFactor}, at the
 * return of {@code getMaxDamage}.
 */
@Mixin(ItemStack.class)
public class ItemStackDurabilityMixin {

    @Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
    private void spectrite$enchantedDurability(CallbackInfoReturnable<Integer> cir) {
        int base = cir.getReturnValueI();
        // Zero and negative maxima are left alone, so no factor can make a non-damageable item
        // damageable.
        if (base <= 0) {
            return; // not damageable
        }

        float factor = SpectriteEnchantments.durabilityFactor((ItemStack) (Object) this);
        if (factor != 1.0f) {
            // For example, a base of 250 with a factor of 1.5 becomes 375.
            cir.setReturnValue(Math.round(base * factor));
        }
    }
}
