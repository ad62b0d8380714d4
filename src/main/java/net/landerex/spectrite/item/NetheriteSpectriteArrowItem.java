/*
 * Ammo item that builds a NetheriteSpectriteArrowEntity for the shooter and passes it with the
 * ammo stack to SpectriteEnchantments.boostArrow; no superchromatic flag is set here. Whether the
 * arrow counts as infinite depends on the bow alone.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.entity.NetheriteSpectriteArrowEntity;
import net.landerex.spectrite.registry.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class NetheriteSpectriteArrowItem extends ArrowItem {

    public NetheriteSpectriteArrowItem() {
        super(new Item.Properties());
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack ammoStack, LivingEntity shooter) {
        NetheriteSpectriteArrowEntity arrow = new NetheriteSpectriteArrowEntity(ModEntities.NETHERITE_SPECTRITE_ARROW.get(), shooter, level);
        SpectriteEnchantments.boostArrow(arrow, ammoStack);
        return arrow;
    }

    @Override
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        // A bow with f_44952_ at level 1 or more makes this return true; the arrow stack and the
        // player do not affect the result.
        return bow.getEnchantmentLevel(Enchantments.f_44952_) > 0;
    }
}
