/*
 * Defines Chromaticity, a rare enchantment for every equipment slot, whose category uses item tags
 * and a config switch to decide which items may take it. Exclusion tags are tested before
 * inclusion tags, so an item tagged both spectrite and diamond is refused. The cost rises by 25
 * per level, and the enchantment excludes Superchromaticity, which excludes it in turn.
 */
package net.landerex.spectrite.enchantment;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.combat.SpectriteTierTags;
import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

// Chromaticity: cannot be combined with Superchromaticity.
public class ChromaticityEnchantment extends Enchantment {
    private static final EnchantmentCategory CATEGORY = EnchantmentCategory.create(
            "spectrite_chromaticity",
            ChromaticityEnchantment::takes);

    // Spectrite and legendary gear never take it; diamond and netherite-spectrite
    // gear always do; other damageable items only when the config allows it.
    private static boolean takes(Item item) {
        // A throwaway stack is built from the item because the tag checks here are made on stacks.
        ItemStack stack = new ItemStack(item);
        if (stack.m_204117_(SpectriteTierTags.SPECTRITE)
                || stack.m_204117_(SpectriteTierTags.LEGENDARY)) {
            return false;
        }
        if (stack.m_204117_(SpectriteTierTags.DIAMOND)
                || stack.m_204117_(SpectriteTierTags.NETHERITE_SPECTRITE)) {
            return true;
        }
        // The config flag is read on each check, so a changed value affects later checks.
        return Config.chromaticityOnAllGear
                && item.m_41465_();
    }

    public ChromaticityEnchantment() {
        super(Rarity.RARE, CATEGORY, EquipmentSlot.values());
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 25, level 2 gives 50 and level 3 gives 75.
        return 25 + (level - 1) * 25;
    }

    @Override
    public int m_6175_(int level) {
        // The upper bound sits 50 above the lower one, so level 1 spans 25 to 75.
        return m_6183_(level) + 50;
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // Both the parent's rule and the Superchromaticity exclusion must pass.
        return super.m_5975_(pOther)
                && pOther != ModEnchantments.SUPERCHROMATICITY.get();
    }

}
