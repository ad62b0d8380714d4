// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Infinity here keeps only the base compatibility check, whereas the game's Infinity also refuses
 * Mending.
 */
public class Enchantments {
    /** The game's ArrowInfiniteEnchantment. */
    public static final Enchantment f_44952_ = register("infinity", new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
        @Override public int m_6183_(int level) { return 20; }
        @Override public int m_6175_(int level) { return 50; }
    });

    private static Enchantment register(String id, Enchantment e) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", id), e);
        return e;
    }
}
