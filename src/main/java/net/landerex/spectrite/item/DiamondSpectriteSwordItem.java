/*
 * Sword on the DIAMOND_SPECTRITE_SWORD tier, built with 3 and -2.4F, with no behaviour of its own.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class DiamondSpectriteSwordItem extends SwordItem {
    public DiamondSpectriteSwordItem() {
        super(ModTiers.DIAMOND_SPECTRITE_SWORD, 3, -2.4F, new Item.Properties());
    }
}
