package net.landerex.spectrite.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * An item that always shows the enchantment glint.
 */
public class SpectriteGlintItem extends Item {

    public SpectriteGlintItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
