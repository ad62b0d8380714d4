/*
 * Sword on the LEGENDARY_SPECTRITE_SWORD tier with EPIC rarity. It uses -2.3F where the other
 * spectrite swords use -2.4F.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.ModTiers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;

public class LegendarySpectriteSwordItem extends SwordItem {
    public LegendarySpectriteSwordItem() {
        super(ModTiers.LEGENDARY_SPECTRITE_SWORD, 3, -2.3F,
            new Item.Properties().m_41497_(Rarity.EPIC));
    }
}
