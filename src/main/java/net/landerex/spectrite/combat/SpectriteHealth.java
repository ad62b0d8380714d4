package net.landerex.spectrite.combat;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Keeps spectrite max-health bonuses as fixed-UUID modifiers on one attribute. Not instantiable.
 */
public final class SpectriteHealth {
    // Fixed modifier UUIDs so the same modifiers are found again later.
    public static final UUID ARMOR_HEALTH_UUID = UUID.fromString("6f3b9a21-8c4d-4b7e-9f52-1d0ac7e83b44");
    public static final UUID BOOST_HEALTH_UUID = UUID.fromString("b21c7d58-4e93-4a16-8f0d-5c62e9a7143f");

    private static final String ARMOR_HEALTH_NAME = "Spectrite armor hearts";

    /**
     * Flat extra max-health granted per health boost level.
     */
    public static final double HEALTH_PER_BOOST_LEVEL = 4.0;

    private SpectriteHealth() {
    }

    /**
     * Sets the entity's spectrite-armor flat max-health addition to exactly
     * {@code amount}.
     * <p>
     * When the bonus is unchanged this is a no-op.
     */
    public static void setArmorBonus(LivingEntity entity, double amount) {
        // Entities without this attribute are left untouched.
        AttributeInstance inst = entity.m_21051_(Attributes.f_22276_);
        if (inst == null)
            return;

        AttributeModifier cur = inst.m_22111_(ARMOR_HEALTH_UUID);
        // An amount of zero or less removes the modifier rather than adding a non-positive one.
        if (amount <= 0.0) {
            if (cur != null) {
                inst.m_22120_(ARMOR_HEALTH_UUID);
                clampHealth(entity);
            }
            return;
        }

        if (cur != null) {
            // Exact double comparison; any other amount replaces the modifier. The old one is
            // removed first because the same UUID cannot be added twice.
            if (cur.m_22218_() == amount)
                return;
            inst.m_22120_(ARMOR_HEALTH_UUID);
        }
        inst.m_22118_(
                new AttributeModifier(ARMOR_HEALTH_UUID, ARMOR_HEALTH_NAME, amount, AttributeModifier.Operation.ADDITION));
        // Clamped after every change so current health never stays above a lowered maximum.
        clampHealth(entity);
    }

    /**
     * The spectrite bonus max-health currently applied to an entity (armor + boost
     * levels).
     */
    public static float bonusHealth(LivingEntity entity) {
        AttributeInstance inst = entity.m_21051_(Attributes.f_22276_);
        if (inst == null)
            return 0f;

        // A missing modifier counts as 0; e.g. armor 8 plus boost 4 gives 12.
        return (float) (amountOf(inst, ARMOR_HEALTH_UUID) + amountOf(inst, BOOST_HEALTH_UUID));
    }

    private static double amountOf(AttributeInstance inst, UUID id) {
        AttributeModifier m = inst.m_22111_(id);
        return m == null ? 0 : m.m_22218_();
    }

    private static void clampHealth(LivingEntity entity) {
        // Only lowers health down to the maximum and never raises it.
        if (entity.m_21223_() > entity.m_21233_())
            entity.m_21153_(entity.m_21233_());
    }
}
