/*
 * Single-stack orb whose colours are a mask read through OrbColor.of and SpectriteOrbs. On use it
 * plays a sound and, when level.m_5776_() is false, either rolls one random colour into an empty
 * orb or applies each held colour's effect, plus Spectrite Power for a full mask, and then starts
 * a cooldown. The tooltip repeats the same config conversion and cooldown reduction so that the
 * shown times match use.
 */
package net.landerex.spectrite.item;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.client.SpectriteText;
import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteEnchantments;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A reusable orb. On use it applies the effect of every colour it holds (stored as a mask via
 * {@link SpectriteOrbs}). An orb holding every colour ({@link OrbColor#ALL_MASK}) additionally
 * grants the Spectrite Power effect.
 */
public class SpectriteOrbItem extends Item {

    public SpectriteOrbItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack orb = player.m_21120_(hand);
        // The sound comes before the m_5776_ check, so it is requested on both branches; its pitch
        // is 1.0 plus 0.4 times the value from m_188501_.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.5F, level.m_213780_().m_188501_() * 0.4F + 1.0F);

        // When m_5776_ is true the stack is returned unchanged, so the colour roll, the effects
        // and the cooldown below happen only on the other branch.
        if (level.m_5776_()) return InteractionResultHolder.m_19090_(orb);

        List<OrbColor> traits = OrbColor.of(orb);
        if (traits.isEmpty()) {
            // an uncharged orb gets a random colour instead of applying effects
            SpectriteOrbs.setMask(orb, OrbColor.VALUES[level.m_213780_().m_188503_(OrbColor.VALUES.length)].mask());
            // Returning here skips the cooldown call, so charging an empty orb costs nothing, and
            // the next use applies the rolled colour.
            return InteractionResultHolder.m_19090_(orb);
        }

        // Seconds from config become ticks by multiplying by 20 and truncating: 7.5 gives 150, and
        // 7.53 gives 150.6, cut to 150.
        int duration = (int) (Config.orbActiveDuration * 20.0);
        for (OrbColor trait : traits) {
            player.m_21195_(trait.effect());
            player.m_7292_(new MobEffectInstance(trait.effect(), duration, 1)); // level II of the trait
        }
        if (isPerfect(orb)) {
            player.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_POWER.get(), duration, 1)); // level II of the power
        }

        int cooldown = (int) (Config.orbCooldown * 20.0);
        player.m_36335_().m_41524_(this, SpectriteEnchantments.reduceCooldown(orb, cooldown));
        return InteractionResultHolder.m_19090_(orb);
    }

    @Override
    public void m_7373_(ItemStack orb, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        List<OrbColor> traits = OrbColor.of(orb);
        if (traits.isEmpty()) {
            tooltip.add(Component.m_237115_("iteminfo.spectrite.orb.uncharged").m_130940_(ChatFormatting.GRAY));
            return;
        }

        tooltip.add(Component.m_237115_("iteminfo.spectrite.orb.holding"));
        for (OrbColor trait : traits) {
            tooltip.add(effectLine(trait.translationKey(), trait.rgb(), 1, null));
        }
        if (isPerfect(orb)) tooltip.add(spectritePowerLine(1, null));

        // The same ticks as on use, so a configured 7.5 stays 7.5, formatted back as seconds.
        double cooldown = SpectriteEnchantments.reduceCooldown(orb, (int) (Config.orbCooldown * 20.0)) / 20.0;
        // formatTime turns seconds into text, so a duration of 90 becomes "1.5m"; if
        // reduceCooldown returns 150 ticks, the cooldown above is 7.5 and shows as "7.5s".
        String duration = formatTime(Config.orbActiveDuration);
        tooltip.add(Component.m_237110_("iteminfo.spectrite.orb.activated", formatTime(cooldown)));
        for (OrbColor trait : traits) {
            tooltip.add(effectLine(trait.translationKey(), trait.rgb(), 2, duration));
        }
        if (isPerfect(orb)) tooltip.add(spectritePowerLine(2, duration));

        for (EquipmentSlot slot : compatibleSlots(traits)) {
            // Translate the slot name first, then colour it as a rainbow.
            String slotName = I18n.m_118938_("iteminfo.spectrite.orb.slot." + slot.m_20751_());
            tooltip.add(Component.m_237110_("iteminfo.spectrite.orb.compatible", SpectriteText.rainbow(slotName)));
        }
    }

    /**
     * Builds a translatable line from the effect key, a numeral and an optional duration, then
     * restyles the whole line with rgb through m_178520_. Any level other than 1 is shown as II,
     * and a null duration selects the untimed key.
     */
    private static Component effectLine(String effectKey, int rgb, int level, @Nullable String duration) {
        Component effect = Component.m_237115_(effectKey);
        String roman = level == 1 ? "I" : "II";
        MutableComponent line = duration == null
                ? Component.m_237110_("iteminfo.spectrite.orb.effect", effect, roman)
                : Component.m_237110_("iteminfo.spectrite.orb.effect_timed", effect, roman, duration);
        return line.m_130938_(style -> style.m_178520_(rgb));
    }

    /** Rainbow-coloured Spectrite Power entry. */
    private static Component spectritePowerLine(int level, @Nullable String duration) {
        // Translate the whole line first, then colour it as a rainbow.
        String effectName = I18n.m_118938_(ModMobEffects.SPECTRITE_POWER.get().m_19481_());
        String roman = level == 1 ? "I" : "II";
        String text = duration == null
                ? I18n.m_118938_("iteminfo.spectrite.orb.effect", effectName, roman)
                : I18n.m_118938_("iteminfo.spectrite.orb.effect_timed", effectName, roman, duration);
        return SpectriteText.rainbow(text);
    }

    /** Equipment slots of the held colours, none twice, in reverse slot order. */
    private static List<EquipmentSlot> compatibleSlots(List<OrbColor> traits) {
        // Example: colours whose slots have ordinals 2, 5 and 2 give [2, 5] after the contains
        // check, then [5, 2] after the descending sort.
        List<EquipmentSlot> slots = new ArrayList<>();
        for (OrbColor trait : traits) {
            if (!slots.contains(trait.slot())) slots.add(trait.slot());
        }
        slots.sort(Comparator.comparingInt(EquipmentSlot::ordinal).reversed());
        return slots;
    }

    private static String formatTime(double seconds) {
        // Below 60 the value is shown in seconds, otherwise in minutes: 45 gives "45s", 60 gives
        // "1m" and 90 gives "1.5m".
        if (seconds < 60) return trim(seconds) + "s";
        return trim(seconds / 60.0) + "m";
    }

    private static String trim(double value) {
        // Whole numbers lose their fraction through the long cast, so 3.0 gives "3"; other values
        // keep Java's default double text, so 2.5 gives "2.5".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // A full mask swaps the name for the key from m_5671_ with ".perfect" appended; any other
        // mask keeps the inherited name.
        return isPerfect(stack) ? Component.m_237115_(m_5671_(stack) + ".perfect") : super.m_7626_(stack);
    }

    /** Whether this orb holds every available colour. */
    public static boolean isPerfect(ItemStack stack) {
        return SpectriteOrbs.maskOf(stack) == OrbColor.ALL_MASK;
    }
}
