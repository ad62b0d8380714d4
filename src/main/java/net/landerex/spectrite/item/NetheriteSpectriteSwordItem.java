/*
 * Sword on the NETHERITE_SPECTRITE_SWORD tier, built with 3 and -2.4F, with no behaviour of its
 * own.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class NetheriteSpectriteSwordItem extends SwordItem {
    public NetheriteSpectriteSwordItem() {
        super(ModTiers.NETHERITE_SPECTRITE_SWORD, 3, -2.4F, new Item.Properties());
    }
}
