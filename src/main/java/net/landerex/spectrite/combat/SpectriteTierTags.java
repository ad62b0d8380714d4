/*
 * Defines four item tags in the spectrite namespace, one per tier, and checks whether a stack
 * belongs to any of them.
 */
package net.landerex.spectrite.combat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpectriteTierTags {
    public static final TagKey<Item> DIAMOND = tag("diamond");
    public static final TagKey<Item> NETHERITE_SPECTRITE = tag("netherite_spectrite");
    public static final TagKey<Item> SPECTRITE = tag("spectrite");
    public static final TagKey<Item> LEGENDARY = tag("legendary");

    private static TagKey<Item> tag(String path) {
        // Each key resolves to spectrite:tier/<path> in the item registry, so DIAMOND becomes
        // spectrite:tier/diamond.
        return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("spectrite", "tier/" + path));
    }

    public static boolean isAnyTier(ItemStack stack) {
        // Checks stop at the first tag that matches, so a stack in several tiers still yields
        // true.
        return stack.m_204117_(DIAMOND) || stack.m_204117_(NETHERITE_SPECTRITE) || stack.m_204117_(SPECTRITE) || stack.m_204117_(LEGENDARY);
    }
}
