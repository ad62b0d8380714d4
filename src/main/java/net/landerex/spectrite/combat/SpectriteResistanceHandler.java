package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies the Spectrite Resistance status effect. Each level lowers incoming spectrite damage by one
 * damage level, and negates the damage once nothing is left.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteResistanceHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!event.getSource().m_269150_().m_203565_(SpectriteDamageTypes.SPECTRITE_DAMAGE)) { return; }

        LivingEntity defender = event.getEntity();
        // A level-0 hit without any resistance still goes through the damage system.
        int damageLevel = Math.max(0, Math.round(event.getAmount()));
        int resistanceLevel = 0;
        MobEffectInstance resistance = defender.m_21124_(ModMobEffects.SPECTRITE_RESISTANCE.get());
        if (resistance != null) {
            resistanceLevel = resistance.m_19564_() + 1;
        }

        // Example: level 3 against Spectrite Resistance amplifier 0 (level 1) leaves level 2,
        // which damageFor turns back into an amount.
        int adjusted = damageLevel - resistanceLevel;
        boolean unresistedLevelZero = damageLevel == 0 && resistanceLevel == 0;
        // Zero or below negates the hit, except for a level-0 hit on a defender with no
        // resistance.
        if (adjusted <= 0 && !unresistedLevelZero) {
            event.setAmount(0f);
            return;
        }

        event.setAmount(SpectriteDamageSystem.damageFor(event.getSource(), adjusted));
    }
}
