/*
 * Defines Superchromaticity, a very rare enchantment for every equipment slot, limited to items
 * tagged spectrite or legendary. The general apply check delegates to the anvil check, which also
 * demands a single non-empty stack that lacks this enchantment. Costs form a window five wide that
 * rises by 10 per level.
 */
package net.landerex.spectrite.enchantment;

import net.landerex.spectrite.combat.SpectriteTierTags;
import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class SuperchromaticityEnchantment extends Enchantment {
    // Only spectrite and legendary gear take Superchromaticity.
    private static final EnchantmentCategory CATEGORY = EnchantmentCategory.create(
            "spectrite_superchromaticity",
            item -> takesSuperchromaticity(new ItemStack(item)));

    /**
     * Either tag is enough, and unlike Chromaticity no config setting widens the set.
     */
    private static boolean takesSuperchromaticity(ItemStack stack) {
        return stack.m_204117_(SpectriteTierTags.SPECTRITE) || stack.m_204117_(SpectriteTierTags.LEGENDARY);
    }

    // A single, non-empty stack of a fitting item that doesn't have this
    // enchantment yet.
    public boolean canApplyAtSpectriteAnvil(ItemStack pStack) {
        // Example: a stack of two tagged swords fails the count test, and one sword that already
        // has this enchantment fails the last test.
        return !pStack.m_41619_()
                && pStack.m_41613_() == 1
                && f_44672_.m_7454_(pStack.m_41720_())
                && EnchantmentHelper.m_44843_(this, pStack) == 0;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        // Routing the general check through here holds every caller to the same single-stack,
        // not-yet-enchanted rule as the spectrite anvil.
        return canApplyAtSpectriteAnvil(pStack);
    }

    public SuperchromaticityEnchantment() {
        super(Rarity.VERY_RARE, CATEGORY, EquipmentSlot.values());
    }

    @Override
    public int m_6183_(int pLevel) {
        // Level 1 gives 11 and level 2 gives 21.
        return 1 + pLevel * 10;
    }

    @Override
    public int m_6175_(int pLevel) {
        // Five above the lower bound, so level 1 spans 11 to 16.
        return 6 + pLevel * 10;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // Together with Chromaticity's matching check, the exclusion holds whichever of the two
        // enchantments is tested first.
        return super.m_5975_(pOther)
                && pOther != ModEnchantments.CHROMATICITY.get();
    }

}
