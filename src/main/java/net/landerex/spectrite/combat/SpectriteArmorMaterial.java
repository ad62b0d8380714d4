/*
 * Supplies fixed stats for one armor material: per-slot values come from two four-entry tables
 * indexed by the armor slot, and the rest are constants plus a one-gem repair ingredient.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class SpectriteArmorMaterial implements ArmorMaterial {

    /**
     * Both tables are read at the slot's index, so they must keep four entries in the same slot
     * order.
     */
    private static final int[] DURABILITY_PER_SLOT = {13, 15, 16, 11};
    private static final int[] DEFENSE_PER_SLOT = {3, 6, 8, 3};

    /**
     * Scales the table entry by 45; for example, an entry of 16 gives 720.
     */
    @Override public int m_266425_(ArmorItem.Type type) {
        return DURABILITY_PER_SLOT[type.m_266308_().m_20749_()] * 45;
    }

    @Override public int m_7366_(ArmorItem.Type type) {
        return DEFENSE_PER_SLOT[type.m_266308_().m_20749_()];
    }

    @Override public int m_6646_() { return 9; }

    @Override public SoundEvent m_7344_() { return SoundEvents.f_11673_; }

    @Override public Ingredient m_6230_() {
        return Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get()));
    }

    @Override public String m_6082_() { return "spectrite_armor"; }
    @Override public float m_6651_() { return 3.8f; }
    @Override public float m_6649_() { return 0f; }
}
