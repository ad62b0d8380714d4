/*
 * Ammo item that builds a SpectriteArrowEntity for the shooter, sets its superchromatic flag from
 * the ammo stack, and then lets SpectriteEnchantments.boostArrow adjust it from that same stack.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.entity.SpectriteArrowEntity;
import net.landerex.spectrite.registry.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpectriteArrowItem extends ArrowItem {

    public SpectriteArrowItem() {
        super(new Item.Properties());
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack ammoStack, LivingEntity shooter) {
        // The shooter and level go straight to the entity constructor; the ammo stack is read only
        // by the two SpectriteEnchantments calls below.
        SpectriteArrowEntity arrow = new SpectriteArrowEntity(ModEntities.SPECTRITE_ARROW.get(), shooter, level);
        arrow.setSuperchromatic(SpectriteEnchantments.hasSuperchromaticity(ammoStack));
        SpectriteEnchantments.boostArrow(arrow, ammoStack);
        return arrow;
    }
}
