/*
 * A sword on the SPECTRITE_SWORD tier that keeps plain sword behaviour and adds no mining hook.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.minecraft.world.item.SwordItem;

public class SpectriteSwordItem extends SwordItem {

    public SpectriteSwordItem() {
        super(ModTiers.SPECTRITE_SWORD, 3, -2.4F, new Properties());
    }
}
