/*
 * Axe on the DIAMOND_SPECTRITE_AXE tier that, after the base mining logic runs for a block, calls
 * SpectriteMining.crossLike at that block's integer coordinates with the same mining entity.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.landerex.spectrite.combat.SpectriteMining;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DiamondSpectriteAxeItem extends AxeItem {
    public DiamondSpectriteAxeItem() {
        super(ModTiers.DIAMOND_SPECTRITE_AXE, 1.0F, -3.0F, new Item.Properties());
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        // The base result is captured before the extra mining and returned unchanged, so crossLike
        // never alters what the caller receives.
        boolean result = super.m_6813_(stack, level, state, pos, miningEntity);
        SpectriteMining.crossLike(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), miningEntity);
        return result;
    }
}
