/*
 * Reads the two chroma enchantments from item stacks and turns them into gameplay changes: shorter
 * cooldowns, a durability multiplier, extra attribute modifiers and extra arrow damage. The query
 * helpers back every other member, and Superchromaticity takes precedence wherever both
 * enchantments would give different values. Attribute changes are made while the item's modifiers
 * are being built, by raising an existing additive modifier or adding one with a fixed id. Arrow
 * boosts happen when a freshly fired arrow joins the level, keyed on the shooter's bow.
 */
package net.landerex.spectrite.combat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteEnchantments {

    /**
     * Cooldowns are divided by these values and then rounded, so they must stay non-zero.
     */
    private static final float SUPERCHROMATIC_COOLDOWN_DIVISOR = 2.5f;
    private static final float CHROMATIC_COOLDOWN_DIVISOR = 2.0f;
    private static final float SUPERCHROMATIC_DURABILITY = 1.20f;
    private static final float CHROMATIC_DURABILITY = 1.10f;

    private static final double EXTRA_DAMAGE = 1.0;
    private static final double SUPERCHROMATIC_ARMOR = 1.0;
    private static final double SUPERCHROMATIC_TOUGHNESS = 0.4;
    private static final double CHROMATIC_TOUGHNESS = 0.1;
    /**
     * A fixed id keeps the added toughness modifier the same each time an item's modifiers are
     * rebuilt.
     */
    private static final UUID EXTRA_TOUGHNESS = UUID.fromString("3f6a6e3e-8c0b-4d64-9a2e-5d1c7b0f9a41");

    // enchantment checks and attribute modifiers
    public static boolean hasSuperchromaticity(ItemStack stack) {
        // Empty stacks short-circuit before the enchantment level lookup.
        if (stack.m_41619_()) return false;
        return EnchantmentHelper.m_44843_(ModEnchantments.SUPERCHROMATICITY.get(), stack) > 0;
    }

    public static boolean hasChromaticity(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return EnchantmentHelper.m_44843_(ModEnchantments.CHROMATICITY.get(), stack) > 0;
    }

    public static boolean isChromaEnchanted(ItemStack stack) {
        return hasSuperchromaticity(stack) || hasChromaticity(stack);
    }

    /** Shortens a cooldown by the stack's chroma enchantment. */
    public static int reduceCooldown(ItemStack stack, int cooldownTicks) {
        // Rounds the divided tick count; with the base of 35, superchromatic gives 14 and
        // chromatic gives 17.5, which rounds to 18.
        if (hasSuperchromaticity(stack)) return Math.round(cooldownTicks / SUPERCHROMATIC_COOLDOWN_DIVISOR);
        if (hasChromaticity(stack)) return Math.round(cooldownTicks / CHROMATIC_COOLDOWN_DIVISOR);
        return cooldownTicks;
    }

    /** Durability multiplier granted by the stack's chroma enchantment. */
    public static float durabilityFactor(ItemStack stack) {
        // A stack with both enchantments gets 1.20, not 1.10.
        if (hasSuperchromaticity(stack)) return SUPERCHROMATIC_DURABILITY;
        return hasChromaticity(stack) ? CHROMATIC_DURABILITY : 1.0f;
    }

    /** Chroma-enchanted armor gains toughness (and armor when superchromatic); other items gain main-hand attack damage. */
    @SubscribeEvent
    public static void onAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        boolean superchromatic = hasSuperchromaticity(stack);
        // Stacks with neither enchantment keep their modifiers untouched.
        if (!superchromatic && !hasChromaticity(stack)) return;

        if (stack.m_41720_() instanceof ArmorItem armor) {
            // Only the armor's own slot is changed, so the bonus does not apply while the item is
            // held in a hand.
            if (event.getSlotType() != armor.m_40402_()) return;
            // With an added amount of 0 (chromatic), this call only fetches the existing armor
            // modifier's id without changing it. That id then decides whether toughness may be
            // created from scratch.
            UUID armorModifierId = raise(event, Attributes.f_22284_, superchromatic ? SUPERCHROMATIC_ARMOR : 0, null);
            raise(event, Attributes.f_22285_, superchromatic ? SUPERCHROMATIC_TOUGHNESS : CHROMATIC_TOUGHNESS, armorModifierId);
        } else if (event.getSlotType() == EquipmentSlot.MAINHAND) {
            // Any non-armor chroma item gains 1 attack damage in the main hand, but only if it
            // already has an additive attack damage modifier. With none, raise adds nothing
            // because slotUuid is null.
            raise(event, Attributes.f_22281_, EXTRA_DAMAGE, null);
        }
    }

    /**
     * Raises the first additive modifier of the attribute by {@code add} and returns its uuid.
     * With none present, adds a new modifier only when {@code slotUuid} is non-null, and returns null.
     */
    private static UUID raise(ItemAttributeModifierEvent event, Attribute attribute, double add, UUID slotUuid) {
        List<AttributeModifier> own = new ArrayList<>();
        // Only additive modifiers are considered; multiplicative ones are left alone.
        for (AttributeModifier m : event.getModifiers().get(attribute))
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) own.add(m);
        if (own.isEmpty())
        {
            // slotUuid only gates creation; the new modifier always uses the EXTRA_TOUGHNESS id,
            // whatever attribute was passed.
            if (slotUuid != null && add != 0)
                event.addModifier(attribute, new AttributeModifier(EXTRA_TOUGHNESS, "Chromatic toughness", add, AttributeModifier.Operation.ADDITION));
            return null;
        }
        // When several additive modifiers exist, only the first in the event's order is raised.
        AttributeModifier base = own.get(0);
        if (add != 0) {
            // The old modifier is removed before its replacement is added, so the old amount does
            // not stay alongside the new one. For example, toughness 3.0 on superchromatic armor
            // becomes one modifier of 3.4.
            event.removeModifier(attribute, base);
            event.addModifier(attribute, new AttributeModifier(base.m_22209_(), base.m_22214_(), base.m_22218_() + add, AttributeModifier.Operation.ADDITION));
        }
        return base.m_22209_();
    }

    /** Arrows fired from a chroma-enchanted bow get +1 base damage. */
    @SubscribeEvent
    public static void onArrowFired(EntityJoinLevelEvent event) {
        // Arrows reloaded from disk are skipped, so saving and reloading does not boost them
        // again.
        if (event.loadedFromDisk() || !(event.getEntity() instanceof AbstractArrow arrow)) return;
        if (arrow.m_19749_() instanceof LivingEntity shooter) {
            ItemStack bow = shooter.m_21211_();
            // Prefers the stack the shooter is using and falls back to the main hand when that is
            // not a projectile weapon.
            if (!(bow.m_41720_() instanceof ProjectileWeaponItem)) bow = shooter.m_21205_();
            if (bow.m_41720_() instanceof ProjectileWeaponItem && isChromaEnchanted(bow)) {
                arrow.m_36781_(arrow.m_36789_() + 1.0);
            }
        }
    }

    /** Adds 1 base damage to an arrow whose ammo stack is chroma-enchanted. */
    public static void boostArrow(AbstractArrow arrow, ItemStack ammo) {
        // This adds to any boost already given by onArrowFired; it does not replace it.
        if (isChromaEnchanted(ammo)) arrow.m_36781_(arrow.m_36789_() + 1.0);
    }

}
