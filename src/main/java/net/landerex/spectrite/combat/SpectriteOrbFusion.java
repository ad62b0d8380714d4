package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Shared orb-fusion logic for spectrite orbs and spectrite armour. The added item is always an orb.
 * <pre>
 *   orb + orb     output.mask = input | addition
 *   armour + orb  output.mask = input | (addition &amp; colours of the armour's slot)
 * </pre>
 * Each newly added bit costs twice the one before; armour fusion costs 16 times as much as orb fusion.
 * A fusion that adds no bits yields {@link Result#NONE}.
 */
public final class SpectriteOrbFusion {
    /**
     * Armour costs are shifted four more bits, which is 16 times the orb cost for the same bit
     * positions.
     */
    private static final int ARMOR_FUSION_COST_SHIFT = 2 + 2;

    /** Result of a fusion: the new stack, its level cost, and which bits were added (0 = no fusion). */
    public record Result(ItemStack output, int cost, int addedMask) {
        public static final Result NONE = new Result(ItemStack.f_41583_, 0, 0);
    }

    private SpectriteOrbFusion() {}

    public static boolean isOrb(ItemStack stack) {
        return stack.m_41720_() == ModItems.SPECTRITE_ORB.get();
    }

    public static boolean isSpectriteArmor(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem && (stack.m_204117_(SpectriteTierTags.SPECTRITE)
                || stack.m_204117_(SpectriteTierTags.NETHERITE_SPECTRITE));
    }

    // An orb can be fused into another orb or into spectrite armour.
    public static boolean applies(ItemStack input, ItemStack addition) {
        return isOrb(addition) && (isOrb(input) || isSpectriteArmor(input));
    }

    public static Result fuse(ItemStack input, ItemStack addition) {
        boolean orbFusion = isOrb(input);
        int inputMask = orbFusion ? SpectriteOrbs.maskOf(input) : SpectriteOrbs.armorMaskOf(input);
        int additionMask = SpectriteOrbs.maskOf(addition);
        // An empty orb can't be fused into, but empty armour can.
        if (orbFusion && inputMask == 0) { return Result.NONE; }
        // Callers must have checked applies(): any input that isn't an orb is cast to ArmorItem.
        EquipmentSlot armorSlot = orbFusion ? null : ((ArmorItem) input.m_41720_()).m_40402_();

        int addedMask = 0;
        for (OrbColor color : OrbColor.VALUES) {
            // Armour only takes colours whose slot is the armour's own slot. The rest stay in the
            // remainder.
            if (orbFusion || color.slot() == armorSlot) {
                addedMask |= additionMask & ~inputMask & color.mask();
            }
        }
        int baseBits = Integer.bitCount(inputMask);
        int paidBits = Integer.bitCount(addedMask);
        // When the addition holds more bits, it is priced as the base and the input's extra bits
        // are the ones paid for. Example: input 0b001 and addition 0b110 give baseBits 2,
        // paidBits 1, cost 4.
        if (orbFusion && Integer.bitCount(additionMask) > baseBits) {
            baseBits = Integer.bitCount(additionMask);
            paidBits = Integer.bitCount(inputMask & ~additionMask);
            if (paidBits == 0) { return Result.NONE; }
        }
        int cost = 0;
        // The i-th new bit costs 2^i. An orb holding 2 bits that takes 1 more costs 4, and armour
        // with 1 bit that takes 1 more costs 32.
        for (int i = baseBits; i < baseBits + paidBits; i++) {
            cost += 1 << (i + (orbFusion ? 0 : ARMOR_FUSION_COST_SHIFT));
        }
        // Checked after the cost loop, so a fusion that adds nothing returns NONE whatever the
        // cost.
        if (addedMask == 0) { return Result.NONE; }

        ItemStack output = input.m_41777_();
        int outputMask = inputMask | addedMask;
        if (orbFusion) {
            SpectriteOrbs.setMask(output, outputMask);
        } else {
            SpectriteOrbs.setArmorMask(output, outputMask);
        }
        return new Result(output, cost, addedMask);
    }

    /** The part of the added orb that wasn't fused. Empty when every colour was used. */
    public static ItemStack remainderOf(ItemStack addition, int addedMask) {
        int remainingMask = SpectriteOrbs.maskOf(addition) & ~addedMask;
        if (remainingMask == 0) { return ItemStack.f_41583_; }
        ItemStack remainder = addition.m_41777_();
        SpectriteOrbs.setMask(remainder, remainingMask);
        return remainder;
    }
}
