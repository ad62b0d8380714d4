package net.landerex.spectrite.effect;

import net.landerex.spectrite.combat.SpectriteHealth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Spectrite boost: extra max health, HEALTH_PER_BOOST_LEVEL per level. The modifier uses
// BOOST_HEALTH_UUID, which SpectriteHealth.bonusHealth reads back.
public class SpectriteBoostMobEffect extends MobEffect {
    public SpectriteBoostMobEffect() {
        // The game scales the amount by amplifier + 1, so level II adds 8.
        super(MobEffectCategory.BENEFICIAL, 0xF87D23); // the game's Health Boost colour
        m_19472_(Attributes.f_22276_, SpectriteHealth.BOOST_HEALTH_UUID.toString(),
                SpectriteHealth.HEALTH_PER_BOOST_LEVEL, AttributeModifier.Operation.ADDITION);
    }

    /**
     * When the boost ends, health above the lowered maximum is cut back to it.
     */
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }
}
