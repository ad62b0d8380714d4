/*
 * A pickaxe on the SPECTRITE_PICKAXE tier whose mining hook runs the normal pickaxe handling, then
 * passes the mined position and miner to SpectriteMining.hammerLike.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.landerex.spectrite.combat.SpectriteMining;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SpectritePickaxeItem extends PickaxeItem {

    public SpectritePickaxeItem() {
        // PickaxeItem takes an int here, where the axe and shovel pass the float 1.0F.
        super(ModTiers.SPECTRITE_PICKAXE, 1, -3.0F, new Properties());
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity miner) {
        // The parent's handling comes first, and hammerLike cannot change the value returned
        // below.
        boolean broke = super.m_6813_(stack, world, state, pos, miner);
        SpectriteMining.hammerLike(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), miner);
        return broke;
    }
}
