package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Behaviour for the spectrite orb effects, each driven by the effect's amplifier.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteOrbEffects {

    // Set while Resilience re-adds a halved effect, so that re-entry isn't denied again.
    private static boolean reapplying = false;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Both handlers run at normal priority, so Endurance (low priority) divides the damage
        // after the Lightweight fall reduction.
        applyBerserkKnockback(event);
        applyLightweightFallDamage(event);
    }

    // Endurance runs at low priority so it divides the damage left after the normal-priority
    // hurt handlers (such as spectrite conversion).
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingHurtAfterSpectrite(LivingHurtEvent event) {
        applyEndurance(event);
    }

    private static void applyBerserkKnockback(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) { return; }
        MobEffectInstance berserk = attacker.m_21124_(ModMobEffects.BERSERK.get());
        if (berserk == null) { return; }

        // Level is the amplifier plus one, giving 0.5 strength per level: amplifier 0 gives 0.5,
        // amplifier 2 gives 1.5.
        int level = berserk.m_19564_() + 1;
        // The direction comes from the attacker's yaw, converted from degrees to radians.
        float yRot = attacker.m_146908_() * 0.017453292F;
        event.getEntity().m_147240_(level * 0.5f, Mth.m_14031_(yRot), -Mth.m_14089_(yRot));
    }

    // Level 1 keeps 75% of the damage, level 2 keeps half, level 3 keeps a quarter, and so on.
    // Void damage is unaffected.
    private static void applyEndurance(LivingHurtEvent event) {
        if (event.getSource().m_276093_(DamageTypes.f_268724_)) { return; }
        MobEffectInstance endurance = event.getEntity().m_21124_(ModMobEffects.ENDURANCE.get());
        if (endurance == null) { return; }

        int level = endurance.m_19564_() + 1;
        // Example for 8 damage: level 1 leaves 6, level 2 leaves 4, level 3 leaves 2.
        float reduced = level == 1 ? event.getAmount() * 0.75f : event.getAmount() / (1 << (level - 1));
        event.setAmount(Math.max(0, reduced));
    }

    // Each Lightweight level counts as 5 points of magic protection against fall damage.
    private static void applyLightweightFallDamage(LivingHurtEvent event) {
        if (!event.getSource().m_276093_(DamageTypes.f_268671_)) { return; }
        MobEffectInstance lightweight = event.getEntity().m_21124_(ModMobEffects.LIGHTWEIGHT.get());
        if (lightweight == null) { return; }

        float protection = 5f * (lightweight.m_19564_() + 1);
        event.setAmount(CombatRules.m_19269_(event.getAmount(), protection));
    }

    // Adds upward motion on jump for Lightweight levels above the entity's Jump Boost.
    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance lightweight = entity.m_21124_(ModMobEffects.LIGHTWEIGHT.get());
        if (lightweight == null) { return; }

        MobEffectInstance jumpBoost = entity.m_21124_(MobEffects.f_19603_);
        int jumpBoostAmplifier = jumpBoost == null ? -1 : jumpBoost.m_19564_();
        // Nothing is added unless Lightweight's amplifier is above Jump Boost's. With no Jump
        // Boost, the -1 lets every Lightweight level through.
        if (jumpBoostAmplifier >= lightweight.m_19564_()) { return; }

        // With no Jump Boost, amplifier 2 gives diffSteps 3 and 0.3 extra upward motion.
        float diffSteps = lightweight.m_19564_() - jumpBoostAmplifier;
        float boost = 0.1f * diffSteps;
        entity.m_20256_(entity.m_20184_().m_82520_(0, boost, 0));
    }

    @SubscribeEvent
    public static void onLooting(LootingLevelEvent event) {
        if (!(event.getDamageSource() != null && event.getDamageSource().m_7639_() instanceof LivingEntity attacker)) { return; }
        MobEffectInstance prosperity = attacker.m_21124_(ModMobEffects.PROSPERITY.get());
        if (prosperity == null) { return; }

        // Taking the maximum means Prosperity never lowers a looting level the attacker already
        // has. Amplifier 1 gives at least 2.
        event.setLootingLevel(Math.max(event.getLootingLevel(), prosperity.m_19564_() + 1));
    }

    // Multiplies mining speed in water by 2.5 per Amphibious level, counting at most two levels.
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!player.m_20069_()) { return; }
        MobEffectInstance amphibious = player.m_21124_(ModMobEffects.AMPHIBIOUS.get());
        if (amphibious == null) { return; }

        // Amplifier 0 multiplies the speed by 2.5, and amplifier 1 or more by 5.
        int level = Math.min(amphibious.m_19564_(), 1) + 1;
        event.setNewSpeed(event.getNewSpeed() * (2.5f * level));
    }

    // Restores air while in water. Skipped for entities that can already breathe underwater
    // or have Water Breathing.
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance amphibious = entity.m_21124_(ModMobEffects.AMPHIBIOUS.get());
        if (amphibious == null || !entity.m_20069_()) { return; }
        if (entity.m_6040_() || entity.m_21023_(MobEffects.f_19608_)) { return; }

        int interval = Math.max(1, 4 >> amphibious.m_19564_()); // one air per 4/2/1 ticks
        // Air is added only on ticks that are a multiple of the interval, and never beyond the
        // entity's maximum.
        if (entity.f_19797_ % interval == 0) {
            entity.m_20301_(Math.min(entity.m_6062_(), entity.m_20146_() + 1));
        }
    }

    // Resilience denies harmful effects. At level I the effect is added again at half its
    // duration; level II and above block it entirely.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        // The re-add below fires this event again. The flag lets it through, so it isn't denied
        // and re-added without end.
        if (reapplying) { return; }
        MobEffectInstance incoming = event.getEffectInstance();
        if (incoming.m_19544_().m_19483_() != MobEffectCategory.HARMFUL) { return; }
        MobEffectInstance resilience = event.getEntity().m_21124_(ModMobEffects.RESILIENCE.get());
        if (resilience == null) { return; }

        event.setResult(Event.Result.DENY);

        if (resilience.m_19564_() >= 1) { return; } // level II and above: full immunity

        reapplying = true;
        try {
            // Same effect, amplifier and flags, at half the duration rounded down: 200 ticks
            // becomes 100.
            event.getEntity().m_7292_(new MobEffectInstance(incoming.m_19544_(), incoming.m_19557_() / 2,
                    incoming.m_19564_(), incoming.m_19571_(), incoming.m_19572_(), incoming.m_19575_()));
        } finally {
            reapplying = false;
        }
    }
}
