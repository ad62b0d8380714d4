/*
 * On each tooltip build, recolors the first line through a priority chain of tier tags, name tags
 * and orb checks. It then recolors the Superchromaticity line where it applies and the
 * Chromaticity enchantment line on any stack. Names become solid or palette-cycling text through
 * SpectriteText. Legendary-class names shift with level time, while others keep a fixed phase.
 * Only the first matching branch styles the name, so an item carrying several tags takes the
 * earliest one's style.
 */
package net.landerex.spectrite.client;

import java.util.List;

import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.combat.SpectriteTierTags;
import net.landerex.spectrite.item.SpectriteOrbItem;
import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Colors item names, enchantment names, and the Superchromaticity tooltip. */
@Mod.EventBusSubscriber(modid = "spectrite", value = Dist.CLIENT)
public class SpectriteNameColorHandler {
    /**
     * These palettes are shared with SpectriteText so that colors match other spectrite text.
     */
    private static final int[] RAINBOW = SpectriteText.RAINBOW;
    private static final int[] NETHERITE_RAINBOW = SpectriteText.NETHERITE_RAINBOW;
    private static final int DIAMOND_PINK = 0xFF55FF;

    // Item tag spectrite:name/<name>.
    private static TagKey<Item> nameTag(String name) {
        return TagKey.m_203882_(Registries.f_256913_,
                ResourceLocation.fromNamespaceAndPath("spectrite", "name/" + name));
    }

    /**
     * Each name tag lets an item take a style without carrying the matching tier tag.
     */
    private static final TagKey<Item> NAME_RAINBOW = nameTag("rainbow");
    private static final TagKey<Item> NAME_LEGENDARY = nameTag("legendary");
    private static final TagKey<Item> NAME_NETHERITE = nameTag("netherite");
    private static final TagKey<Item> NAME_DIAMOND = nameTag("diamond");

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;
        List<Component> tooltip = event.getToolTip();
        if (tooltip.isEmpty()) return;

        MutableComponent colored = null;
        // Branch order matters. Legendary items and perfect orbs win over the orb palette, and
        // diamond is checked before netherite and spectrite.
        if (stack.m_204117_(SpectriteTierTags.LEGENDARY) || stack.m_204117_(NAME_LEGENDARY)
                || SpectriteOrbItem.isPerfect(stack)) {
            colored = rainbowName(stack, RAINBOW, true);
        } else if (stack.m_41720_() instanceof SpectriteOrbItem) {
            List<OrbColor> colors = OrbColor.of(stack);
            if (!colors.isEmpty()) {
                // Orbs with colors get a palette built from those colors, while an orb with none
                // keeps its stock name.
                colored = rainbowName(stack, OrbColor.palette(colors), false);
            }
        } else if (stack.m_204117_(SpectriteTierTags.DIAMOND) || stack.m_204117_(NAME_DIAMOND)) {
            colored = solidColorName(stack, DIAMOND_PINK);
        } else if (stack.m_204117_(SpectriteTierTags.NETHERITE_SPECTRITE) || stack.m_204117_(NAME_NETHERITE)) {
            colored = rainbowName(stack, NETHERITE_RAINBOW, false);
        } else if (stack.m_204117_(SpectriteTierTags.SPECTRITE) || stack.m_204117_(NAME_RAINBOW)) {
            colored = rainbowName(stack, RAINBOW, false);
        }
        // Only the first line is replaced, and the lines below keep their stock text.
        if (colored != null) tooltip.set(0, colored);

        // The Superchromaticity line appears on enchanted books and on items carrying it.
        if (SpectriteEnchantments.hasSuperchromaticity(stack)
                || stack.m_150930_(Items.f_42690_)) {
            colorSuperchromaticityLine(tooltip);
        }
        // This runs for every stack, because it only changes a line whose text matches the
        // translated enchantment name.
        colorEnchantmentLine(tooltip, ModEnchantments.CHROMATICITY.get()
                .m_44704_(), NETHERITE_RAINBOW);
    }

    private static String displayName(ItemStack stack) {
        // Orbs take their name through the item for this stack, and all other stacks take it from
        // the stack itself.
        return stack.m_41720_() instanceof SpectriteOrbItem
                ? stack.m_41720_().m_7626_(stack).getString()
                : stack.m_41786_().getString();
    }

    private static MutableComponent solidColorName(ItemStack stack, int color) {
        return SpectriteText.solid(displayName(stack), color);
    }

    /** Cycling palette name. {@code breathe} moves the colors with the game time;
     *  otherwise they stay fixed. */
    private static MutableComponent rainbowName(ItemStack stack, int[] palette,
                                                boolean breathe) {
        long ticks = 0L;
        if (breathe) {
            net.minecraft.client.multiplayer.ClientLevel level =
                    Minecraft.m_91087_().f_91073_;
            // Halving the level time shifts colors every two ticks. With no level, ticks stay 0
            // and the name shows the fixed phase.
            if (level != null) ticks = level.m_46467_() / 2L;
        }
        return SpectriteText.cycling(displayName(stack), palette, ticks);
    }

    private static void colorEnchantmentLine(List<Component> tooltip,
                                             String descriptionId, int[] palette) {
        String translated = I18n.m_118938_(descriptionId);
        // The search starts at 1 to skip the name line. Text equal to the translated name X, or X
        // followed by a space such as "X II", matches, but "Xy" does not. Only the first match is
        // recolored, always at phase 0.
        for (int i = 1; i < tooltip.size(); i++) {
            String text = tooltip.get(i).getString();
            if (text.equals(translated) || text.startsWith(translated + " ")) {
                tooltip.set(i, SpectriteText.cycling(text, palette, 0L));
                return;
            }
        }
    }

    private static void colorSuperchromaticityLine(List<Component> tooltip) {
        for (int i = 0; i < tooltip.size(); i++) {
            if (tooltip.get(i).getString().contains("Superchromaticity")) {
                tooltip.set(i, SpectriteText.rainbow(tooltip.get(i).getString()));
                return;
            }
        }
    }
}
