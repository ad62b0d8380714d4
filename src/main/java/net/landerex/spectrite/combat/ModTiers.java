/*
 * Defines the tiers for spectrite tools as shared constants and ranks them in Forge's
 * TierSortingRegistry. There are three grades, and each has its own tier for the pickaxe, axe,
 * shovel and sword. Every tier except the legendary sword is repaired with the spectrite gem.
 * registerTierSorting places each of the twelve graded tiers after diamond or netherite under a
 * spectrite id, and it does not register LEGENDARY_SPECTRITE_SWORD.
 */
package net.landerex.spectrite.combat;

import java.util.List;
import java.util.function.Supplier;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.TierSortingRegistry;

public class ModTiers {
    /**
     * The supplier postpones ModItems.SPECTRITE_GEM.get() until an ingredient is asked for, and
     * the twelve graded tiers share it.
     */
    private static final Supplier<Ingredient> SPECTRITE_GEM_REPAIR = () ->
            Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get()));

    /**
     * Within a grade only the third argument differs from tool to tool, for example 9.0 for the
     * axe against 5.0 for the pickaxe. The other arguments are 2400, 8 and 3 in this grade.
     */
    public static final SpectriteToolTier DIAMOND_SPECTRITE_PICKAXE = new SpectriteToolTier(
            2400, 8f, 5.0f, 3, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier DIAMOND_SPECTRITE_AXE = new SpectriteToolTier(
            2400, 8f, 9.0f, 3, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier DIAMOND_SPECTRITE_SHOVEL = new SpectriteToolTier(
            2400, 8f, 5.5f, 3, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier DIAMOND_SPECTRITE_SWORD = new SpectriteToolTier(
            2400, 8f, 5.0f, 3, 15, SPECTRITE_GEM_REPAIR);

    /**
     * This grade uses 2950, 9 and 4, and each third argument is 1.0 above the diamond grade's.
     */
    public static final SpectriteToolTier NETHERITE_SPECTRITE_PICKAXE = new SpectriteToolTier(
            2950, 9f, 6.0f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier NETHERITE_SPECTRITE_AXE = new SpectriteToolTier(
            2950, 9f, 10.0f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier NETHERITE_SPECTRITE_SHOVEL = new SpectriteToolTier(
            2950, 9f, 6.5f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier NETHERITE_SPECTRITE_SWORD = new SpectriteToolTier(
            2950, 9f, 6.0f, 4, 15, SPECTRITE_GEM_REPAIR);

    /**
     * This grade uses 3600, 12 and 4. Like the netherite grade it is sorted only after
     * Tiers.NETHERITE, and no order is declared between the two groups.
     */
    public static final SpectriteToolTier SPECTRITE_PICKAXE = new SpectriteToolTier(
            3600, 12f, 9.0f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier SPECTRITE_AXE = new SpectriteToolTier(
            3600, 12f, 13.0f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier SPECTRITE_SHOVEL = new SpectriteToolTier(
            3600, 12f, 9.5f, 4, 15, SPECTRITE_GEM_REPAIR);
    public static final SpectriteToolTier SPECTRITE_SWORD = new SpectriteToolTier(
            3600, 12f, 9.0f, 4, 15, SPECTRITE_GEM_REPAIR);

    /**
     * The arguments here are 7842, 4, 14.0 and 0, and the repair ingredient is Ingredient.f_43901_
     * rather than the gem.
     */
    public static final SpectriteToolTier LEGENDARY_SPECTRITE_SWORD = new SpectriteToolTier(
            7842, 4f, 14.0f, 0, 15, () -> Ingredient.f_43901_);

    public static void registerTierSorting() {
        registerAbove(DIAMOND_SPECTRITE_PICKAXE, "diamond_spectrite_pickaxe", Tiers.DIAMOND);
        registerAbove(DIAMOND_SPECTRITE_AXE, "diamond_spectrite_axe", Tiers.DIAMOND);
        registerAbove(DIAMOND_SPECTRITE_SHOVEL, "diamond_spectrite_shovel", Tiers.DIAMOND);
        registerAbove(DIAMOND_SPECTRITE_SWORD, "diamond_spectrite_sword", Tiers.DIAMOND);

        registerAbove(NETHERITE_SPECTRITE_PICKAXE, "netherite_spectrite_pickaxe", Tiers.NETHERITE);
        registerAbove(NETHERITE_SPECTRITE_AXE, "netherite_spectrite_axe", Tiers.NETHERITE);
        registerAbove(NETHERITE_SPECTRITE_SHOVEL, "netherite_spectrite_shovel", Tiers.NETHERITE);
        registerAbove(NETHERITE_SPECTRITE_SWORD, "netherite_spectrite_sword", Tiers.NETHERITE);

        registerAbove(SPECTRITE_PICKAXE, "spectrite_pickaxe", Tiers.NETHERITE);
        registerAbove(SPECTRITE_AXE, "spectrite_axe", Tiers.NETHERITE);
        registerAbove(SPECTRITE_SHOVEL, "spectrite_shovel", Tiers.NETHERITE);
        registerAbove(SPECTRITE_SWORD, "spectrite_sword", Tiers.NETHERITE);
    }

    /**
     * Forge sorts the tier after the tier given as above and lists no tier that it must come
     * before. Each path must be unique within the spectrite namespace.
     */
    private static void registerAbove(Tier tier, String path, Tier above) {
        TierSortingRegistry.registerTier(tier,
                ResourceLocation.fromNamespaceAndPath("spectrite", path), List.of(above), List.of());
    }
}
