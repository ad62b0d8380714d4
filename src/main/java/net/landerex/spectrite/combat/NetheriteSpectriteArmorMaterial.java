/*
 * Describes one armor material through the ArmorMaterial interface. Two per-slot tables feed two
 * methods, indexed by a value derived from the armor type, and the other methods return constants,
 * a spectrite gem Ingredient and a name string.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class NetheriteSpectriteArmorMaterial implements ArmorMaterial
{
    /**
     * Four entries, so the index derived from the type must be 0 to 3; any other index throws
     * ArrayIndexOutOfBoundsException. The same holds for the table below.
     */
    private static final int[] DURABILITY_PER_SLOT = new int[]{13, 15, 16, 11};
    private static final int[] DEFENSE_PER_SLOT = new int[]{3, 6, 8, 3};

    @Override
    public int m_266425_(ArmorItem.Type pType)
    {
        // The slot entry is multiplied by 45; for example, index 2 gives 16 * 45 = 720.
        return DURABILITY_PER_SLOT[pType.m_266308_().m_20749_()] * 45;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType)
    {
        // The table entry is returned unscaled; for example, index 1 gives 6.
        return DEFENSE_PER_SLOT[pType.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_()
    {
        return 9;
    }

    @Override
    public SoundEvent m_7344_()
    {
        return SoundEvents.f_11679_;
    }

    @Override
    public Ingredient m_6230_()
    {
        // Each call builds a new Ingredient from a single stack of the registered gem, which is
        // read through get().
        return Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get()));
    }

    @Override
    public String m_6082_()
    {
        return "netherite_spectrite_armor";
    }

    @Override
    public float m_6651_()
    {
        return 3.5F;
    }

    @Override
    public float m_6649_()
    {
        return 0.0F;
    }
}
