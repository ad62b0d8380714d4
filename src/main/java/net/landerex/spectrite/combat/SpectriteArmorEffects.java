/*
 * On the end phase of every player tick, grants short effects from worn spectrite armour, a worn
 * skull and orbs fused onto armour, then sums bonus health from Config and hands it to
 * SpectriteHealth. Each effect lasts 21 ticks and is given again on every tick, so it holds while
 * the gear is worn. Separately, a lowest-priority hurt handler reduces damage to any living entity
 * that SpectriteHealth reports as having bonus health.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteArmorEffects {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // A player tick event fires in two phases, so handling only END does the work once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        applyTo(event.player);
    }

    private static void applyTo(Player player) {
        boolean hasFullSet = SpectriteArmorSet.isWearingFullSet(player);
        boolean hasNetheriteSet = SpectriteArmorSet.isWearingFullNetheriteSpectriteSet(player);

        // A full spectrite set takes precedence, and the netherite set's effect is granted only
        // when there is no full spectrite set. Either effect rises to amplifier 1 when its set
        // check passes.
        if (hasFullSet) {
            boolean superchromatic = SpectriteArmorSet.isFullSetSuperchromatic(player);
            player.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(),
                    21, superchromatic ? 1 : 0, true, false, true));
        } else if (hasNetheriteSet) {
            player.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_POWER.get(),
                    21, SpectriteArmorSet.isFullNetheriteSetChromatic(player) ? 1 : 0, true, false, true));
        }

        if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.SPECTRITE_WITHER_SKELETON_SKULL.get())) {
            player.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(),
                    21, 1, true, false, true));
        }

        // Orbs fused onto a worn piece in the anvil give their effects while it is worn.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            // Each worn armour piece's orb mask is decoded, and every set bit adds its effect at
            // amplifier 0. The same colour on two pieces is simply given twice.
            for (OrbColor orb : OrbColor.fromMask(SpectriteOrbs.armorMaskOf(player.m_6844_(slot)))) {
                player.m_7292_(new MobEffectInstance(orb.effect(), 21, 0, true, false, true));
            }
        }

        // Returning here skips setArmorBonus, so the bonus set earlier stays in place.
        if (!player.m_21204_().m_22171_(Attributes.f_22276_)) return;

        // With enableExtraHealth off, the bonus stays 0 and is still passed to setArmorBonus.
        double bonusHealth = 0.0;
        if (Config.enableExtraHealth) {
            if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.SPECTRITE_HELMET.get()) {
                bonusHealth += Config.helmetHealth;
            }
            if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.SPECTRITE_CHESTPLATE.get()) {
                bonusHealth += Config.chestplateHealth;
            }
            if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == ModItems.SPECTRITE_LEGGINGS.get()) {
                bonusHealth += Config.leggingsHealth;
            }
            if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.SPECTRITE_BOOTS.get()) {
                bonusHealth += Config.bootsHealth;
            }
            // The superchromatic multiplier scales only the spectrite pieces summed so far, and
            // netherite pieces added after it are not scaled. Four pieces worth 2 each with a
            // multiplier of 1.5 give 12.
            if (hasFullSet && SpectriteArmorSet.isFullSetSuperchromatic(player)) {
                bonusHealth *= Config.fullSetSuperchromaticityMultiplier;
            }

            if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.NETHERITE_SPECTRITE_HELMET.get()) {
                bonusHealth += Config.netheriteHelmetHealth;
            }
            if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.NETHERITE_SPECTRITE_CHESTPLATE.get()) {
                bonusHealth += Config.netheriteChestplateHealth;
            }
            if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == ModItems.NETHERITE_SPECTRITE_LEGGINGS.get()) {
                bonusHealth += Config.netheriteLeggingsHealth;
            }
            if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.NETHERITE_SPECTRITE_BOOTS.get()) {
                bonusHealth += Config.netheriteBootsHealth;
            }
        }

        SpectriteHealth.setArmorBonus(player, bonusHealth);
    }

    /**
     * The lowest priority makes this run after handlers at higher priorities, so it scales their
     * final amount. A reduction of 0.25 turns 8 damage into 6. It applies to any living entity
     * with bonus health, not only players.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (Config.spectriteHeartsDamageReduction <= 0.0
                || SpectriteHealth.bonusHealth(victim) <= 0.0f) return;

        event.setAmount((float) (event.getAmount() * (1.0 - Config.spectriteHeartsDamageReduction)));
    }
}
