/*
 * Ammo item that builds a DiamondSpectriteArrowEntity for the shooter, marks it superchromatic
 * when the ammo stack carries superchromaticity, and then hands it with the same stack to
 * SpectriteEnchantments.boostArrow before returning it.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.entity.DiamondSpectriteArrowEntity;
import net.landerex.spectrite.registry.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class DiamondSpectriteArrowItem extends ArrowItem {

    public DiamondSpectriteArrowItem() {
        super(new Item.Properties());
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack ammoStack, LivingEntity shooter) {
        DiamondSpectriteArrowEntity arrow = new DiamondSpectriteArrowEntity(ModEntities.DIAMOND_SPECTRITE_ARROW.get(), shooter, level);
        arrow.setSuperchromatic(SpectriteEnchantments.hasSuperchromaticity(ammoStack));
        SpectriteEnchantments.boostArrow(arrow, ammoStack);
        return arrow;
    }

    @Override
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        // Only the bow is consulted: stack and player are ignored, so any bow with f_44952_ at
        // level 1 or above reports these arrows as infinite, and level 0 gives false.
        return bow.getEnchantmentLevel(Enchantments.f_44952_) > 0;
    }
}
