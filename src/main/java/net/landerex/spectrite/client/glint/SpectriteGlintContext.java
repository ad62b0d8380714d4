package net.landerex.spectrite.client.glint;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;

import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tracks which item is currently being rendered so the render-type selector can consult the
 * item's enchantments.
 */
public final class SpectriteGlintContext {
    private SpectriteGlintContext() {}

    /** Items that shimmer with the superchromatic glint regardless of their enchantments. */
    private static final TagKey<Item> ALWAYS_GLINT =
            TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("spectrite", "spectrite_glint"));

    /**
     * Stays set between renders. Every query uses the last stack passed to set.
     */
    private static ItemStack currentStack = ItemStack.f_41583_;

    /**
     * The stack must not be null, because every query calls methods on it.
     */
    public static void set(ItemStack stack) {
        currentStack = stack;
    }

    public static boolean isCurrentStackSuperchromatic() {
        return SpectriteEnchantments.hasSuperchromaticity(currentStack) || currentStack.m_204117_(ALWAYS_GLINT);
    }

    public static boolean isCurrentStackChromatic() {
        // Superchromatic wins, so at most one of these two checks is true for a given stack.
        return !isCurrentStackSuperchromatic() && SpectriteEnchantments.hasChromaticity(currentStack);
    }

    /**
     * Whether the item currently being rendered is registered under this mod's namespace.
     */
    public static boolean isCurrentStackFromThisMod() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(currentStack.m_41720_());
        // Items with no registry key count as not from this mod.
        return id != null && "spectrite".equals(id.m_135827_());
    }

    /**
     * Combines the glint and item consumers. For this mod's items the glint is anchored to each
     * quad's sprite; anything else uses the plain vanilla combination.
     */
    public static VertexConsumer foil(VertexConsumer glint, VertexConsumer item) {
        // A new wrapper is made per call. The anchored path copies a quad only the first time that
        // quad is drawn.
        return isCurrentStackFromThisMod() ? new AnchoredFoilConsumer(glint, item) : VertexMultiConsumer.m_86168_(glint, item);
    }
}
