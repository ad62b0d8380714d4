/*
 * Appends Spectrite tooltip lines when the client builds an item tooltip. The handler tries each
 * item kind in a fixed order: tools, armour, arrows, shields and the skull. Each helper returns at
 * once unless the stack is of its kind, so an item gets lines only from the helpers that recognise
 * it. Tool, arrow and shield text comes from numbered lang keys through appendLines, which uses
 * the enhanced group when the stack has Superchromaticity and that group exists. Armour and skull
 * lines are built directly.
 */
package net.landerex.spectrite.client;

import java.util.List;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteArrowExplosion;
import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.combat.SpectriteMeleeExplosion;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.combat.SpectriteShieldBlock;
import net.landerex.spectrite.combat.SpectriteTierTags;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side tooltip lines for Spectrite tools, armour, arrows, shields and the skull.
 *
 * <p>Lang keys are {@code iteminfo.spectrite.<block>[_enhanced].l<n>}. An enhanced item uses the
 * {@code <block>_enhanced} group when it has an {@code .l1} line, otherwise the plain {@code <block>}
 * group. Lines are appended from {@code .l1} until the first missing key.
 */
@Mod.EventBusSubscriber(modid = "spectrite", value = Dist.CLIENT)
public class SpectriteToolTooltips {

    /** Roman numerals for levels 1 to 8; other levels are written as plain numbers. */
    private static final String[] ROMAN = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII" };

    /** Base mining cooldown, in ticks. */
    private static final int MINING_COOLDOWN_TICKS = 35;
    /** Base attack cooldown, in ticks. */
    private static final int ATTACK_COOLDOWN_TICKS = 70;

    private static final ChatFormatting[] HEADER_THEN_VALUE = { ChatFormatting.GRAY, ChatFormatting.BLUE };
    /**
     * Same scheme as above, with dark purple for every line after the gray header.
     */
    private static final ChatFormatting[] HEADER_THEN_DAMAGE = { ChatFormatting.GRAY, ChatFormatting.DARK_PURPLE };

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Empty stacks get no lines at all.
        if (stack.m_41619_()) {
            return;
        }

        // Computed once and shared by all helpers; only netherite armour checks a different
        // enchantment for its boost.
        boolean enhanced = SpectriteEnchantments.hasSuperchromaticity(stack);
        List<Component> tooltip = event.getToolTip();

        // The order of these calls sets the order of the appended lines if more than one helper
        // matches a stack.
        addToolLines(stack, enhanced, tooltip);
        addArmorLines(stack, enhanced, tooltip);
        addArrowLines(stack, enhanced, tooltip);
        addShieldLines(stack, enhanced, tooltip);
        addSkullLines(stack, tooltip);
    }

    /** The Spectrite wither skeleton skull's worn bonus: Spectrite Resistance II. */
    private static void addSkullLines(ItemStack stack, List<Component> tooltip) {
        if (!stack.m_150930_(ModItems.SPECTRITE_WITHER_SKELETON_SKULL.get())) {
            return;
        }
        tooltip.add(Component.m_237115_("iteminfo.spectrite.skull.worn").m_130940_(ChatFormatting.GRAY));
        // Level 2 is shown as "II" through roman.
        tooltip.add(spectriteEffect(ModMobEffects.SPECTRITE_RESISTANCE.get(), 2));
    }

    private static Component spectriteEffect(MobEffect effect, int level) {
        // The leading space indents the line; the effect name is translated on the client, joined
        // with the roman level, and then rainbow colours each character by its position.
        return Component.m_237113_(" ").m_7220_(SpectriteText.rainbow(
                I18n.m_118938_(effect.m_19481_(), new Object[0]) + " " + SpectriteToolTooltips.roman(level)));
    }

    private static void addToolLines(ItemStack stack, boolean enhanced, List<Component> tooltip) {
        // tooltipDamageLevel returns null for stacks it does not handle, and that ends the tool
        // lines.
        Integer damageLevel = SpectriteMeleeExplosion.tooltipDamageLevel(stack);
        if (damageLevel == null) {
            return; // not a Spectrite tool
        }

        // Every lang line gets the same four arguments: mining cooldown in seconds after
        // reduceCooldown, 5 or 9 chosen by the diamond tier tag, attack cooldown in seconds, and
        // the damage level in roman numerals. Only swords have their attack cooldown reduced;
        // other tools always show the base, 70 / 20 = "3.50". An unreduced mining cooldown shows
        // 35 / 20 = "1.75".
        Object[] args = {
                seconds(SpectriteEnchantments.reduceCooldown(stack, MINING_COOLDOWN_TICKS) / 20.0),
                stack.m_204117_(SpectriteTierTags.DIAMOND) ? 5 : 9,
                seconds((stack.m_41720_() instanceof SwordItem
                        ? SpectriteEnchantments.reduceCooldown(stack, ATTACK_COOLDOWN_TICKS) : ATTACK_COOLDOWN_TICKS) / 20.0),
                roman(damageLevel)
        };

        // Only pickaxes, axes and shovels get a mining group; a sword falls through to the attack
        // lines alone.
        if (stack.m_41720_() instanceof PickaxeItem) {
            appendLines("mining_pickaxe", enhanced, tooltip, HEADER_THEN_VALUE, args);
        } else if (stack.m_41720_() instanceof AxeItem) {
            appendLines("mining_axe", enhanced, tooltip, HEADER_THEN_VALUE, args);
        } else if (stack.m_41720_() instanceof ShovelItem) {
            appendLines("mining_shovel", enhanced, tooltip, HEADER_THEN_VALUE, args);
        }
        // Attack lines are added for every stack that gets this far, whatever its tool type.
        appendLines("attack", enhanced, tooltip, HEADER_THEN_DAMAGE, args);
    }

    /** Extra health, applied orbs and set bonus lines for Spectrite armour. */
    private static void addArmorLines(ItemStack stack, boolean enhanced, List<Component> tooltip) {
        double health;
        boolean netherite;
        // Each branch sets the configured health and whether the piece is netherite. That flag
        // later picks both the set effect and the enchantment that boosts it.
        if (stack.m_150930_(ModItems.SPECTRITE_HELMET.get())) {
            health = Config.helmetHealth;
            netherite = false;
        } else if (stack.m_150930_(ModItems.SPECTRITE_CHESTPLATE.get())) {
            health = Config.chestplateHealth;
            netherite = false;
        } else if (stack.m_150930_(ModItems.SPECTRITE_LEGGINGS.get())) {
            health = Config.leggingsHealth;
            netherite = false;
        } else if (stack.m_150930_(ModItems.SPECTRITE_BOOTS.get())) {
            health = Config.bootsHealth;
            netherite = false;
        } else if (stack.m_150930_(ModItems.NETHERITE_SPECTRITE_HELMET.get())) {
            health = Config.netheriteHelmetHealth;
            netherite = true;
        } else if (stack.m_150930_(ModItems.NETHERITE_SPECTRITE_CHESTPLATE.get())) {
            health = Config.netheriteChestplateHealth;
            netherite = true;
        } else if (stack.m_150930_(ModItems.NETHERITE_SPECTRITE_LEGGINGS.get())) {
            health = Config.netheriteLeggingsHealth;
            netherite = true;
        } else if (stack.m_150930_(ModItems.NETHERITE_SPECTRITE_BOOTS.get())) {
            health = Config.netheriteBootsHealth;
            netherite = true;
        } else {
            return; // not Spectrite armor
        }

        // trim drops a zero fraction, so 4.0 shows as "4" while 2.5 stays "2.5".
        if (Config.enableExtraHealth && health > 0) {
            tooltip.add(Component.m_237110_("iteminfo.spectrite.armor.health", new Object[] { trim(health) })
                    .m_130940_(ChatFormatting.BLUE));
        }

        // Applied orbs, one line each in the orb's colour.
        int orbMask = SpectriteOrbs.armorMaskOf(stack);
        // A zero mask means no orbs are applied, so neither the header nor any orb line appears.
        if (orbMask != 0) {
            tooltip.add(Component.m_237115_("iteminfo.spectrite.armor.orb_bonus"));
            for (OrbColor orb : OrbColor.fromMask(orbMask)) {
                // The orb name goes into the line as a translated component, and the whole line
                // takes the orb's RGB colour.
                tooltip.add(Component.m_237110_("iteminfo.spectrite.armor.orb_effect",
                                new Object[] { Component.m_237115_(orb.translationKey()) })
                        .m_130938_(s -> s.m_178520_(orb.rgb())));
            }
        }

        // Full-set effect, plus amplifier II with Superchromaticity (or Chromaticity on netherite pieces).
        MobEffect setBonus = netherite ? ModMobEffects.SPECTRITE_POWER.get() : ModMobEffects.SPECTRITE_RESISTANCE.get();
        tooltip.add(Component.m_237115_("iteminfo.spectrite.armor.set_bonus").m_130940_(ChatFormatting.GRAY));
        tooltip.add(spectriteEffect(setBonus, 1));
        // Netherite pieces are boosted by Chromaticity; other pieces use the Superchromaticity
        // flag computed in the handler.
        boolean boosted = netherite ? SpectriteEnchantments.hasChromaticity(stack) : enhanced;
        if (boosted) {
            tooltip.add(Component.m_237115_(netherite
                    ? "iteminfo.spectrite.armor.chromatic_bonus" : "iteminfo.spectrite.armor.superchromatic_bonus")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(spectriteEffect(setBonus, 2));
        }
    }

    private static void addArrowLines(ItemStack stack, boolean enhanced, List<Component> tooltip) {
        SpectriteArrowExplosion.Tier tier;
        if (stack.m_150930_(ModItems.SPECTRITE_ARROW.get())) {
            tier = SpectriteArrowExplosion.Tier.SPECTRITE;
        } else if (stack.m_150930_(ModItems.DIAMOND_SPECTRITE_ARROW.get())) {
            tier = SpectriteArrowExplosion.Tier.DIAMOND;
        } else if (stack.m_150930_(ModItems.NETHERITE_SPECTRITE_ARROW.get())) {
            tier = SpectriteArrowExplosion.Tier.NETHERITE_SPECTRITE;
        } else {
            return; // not a Spectrite arrow
        }

        // The netherite tier appends "+" after the level, so damage level 3 shows as "III+".
        appendLines("arrow", enhanced, tooltip, HEADER_THEN_DAMAGE, new Object[] {
                roman(SpectriteArrowExplosion.damageLevel(tier, enhanced))
                        + (tier == SpectriteArrowExplosion.Tier.NETHERITE_SPECTRITE ? "+" : "")
        });
    }

    private static void addShieldLines(ItemStack stack, boolean enhanced, List<Component> tooltip) {
        int blocked = SpectriteShieldBlock.levelsBlocked(stack);
        // levelsBlocked doubles as the shield check: a count of zero or less ends the shield
        // lines.
        if (blocked <= 0) {
            return; // not a Spectrite shield
        }

        appendLines("shield", enhanced, tooltip, HEADER_THEN_VALUE, new Object[] { blocked });
    }

    /** Appends the {@code <block>[_enhanced].l1}, {@code .l2}, ... lines that exist, coloring line {@code n+1} by {@code colors[min(n, last)]}. */
    private static void appendLines(String block, boolean enhanced, List<Component> tooltip,
                                    ChatFormatting[] colors, Object[] args) {
        String base = "iteminfo.spectrite." + block + (enhanced ? "_enhanced" : "");
        // Only the first line decides the group. If the enhanced group has l1, every line is read
        // from it, even when it has fewer lines than the plain group.
        if (enhanced && !I18n.m_118936_(base + ".l1")) {
            base = "iteminfo.spectrite." + block; // no dedicated enhanced variant
        }
        // The loop stops at the first missing key, so a gap in the numbering hides every later
        // line, and a group without l1 adds nothing.
        for (int line = 1; I18n.m_118936_(base + ".l" + line); line++) {
            ChatFormatting color = colors[Math.min(line - 1, colors.length - 1)];
            tooltip.add(Component.m_237110_(base + ".l" + line, args).m_130940_(color));
        }
    }

    private static String seconds(double value) {
        // String.format without a locale uses the default locale, so the decimal separator follows
        // that locale.
        return String.format("%.2f", value);
    }

    private static String roman(int level) {
        // Levels outside 1 to 8 fall back to digits, so 0 shows as "0" and 9 shows as "9".
        return level >= 1 && level <= ROMAN.length ? ROMAN[level - 1] : String.valueOf(level);
    }

    private static String trim(double value) {
        // A whole value prints through the long cast without a trailing ".0".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
