/*
 * Supplies a skeleton type's own attribute values, gear odds and four sound hooks backed by the
 * mod's SKELETON_* sound registrations.
 */
package net.landerex.spectrite.entity;

import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Spectrite Skeleton: a sturdier skeleton that spawns with Spectrite gear rolled by
 * {@link SpectriteSkeletonEquipment} and uses its own sounds.
 */
public class SpectriteSkeleton extends AbstractSpectriteSkeleton {

    public SpectriteSkeleton(EntityType<? extends SpectriteSkeleton> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the base monster attribute set and overrides four of its values; it returns the
     * builder, not a finished attribute map.
     */
    public static AttributeSupplier.Builder m_32166_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 24);
    }

    @Override
    protected SpectriteSkeletonEquipment.Profile equipmentProfile() {
        // Gives a 0.70 bow chance and a 0.25 netherite chance per armour piece; sword weights
        // 50/30/20 total 100, so a roll of 0–49 picks the diamond Spectrite sword, 50–79 the
        // netherite one and 80–99 the Spectrite one.
        return SpectriteSkeletonEquipment.SKELETON;
    }

    // --- sounds ----------------------------------------------------------------

    @Override
    protected SoundEvent m_7515_() {
        // Each sound hook resolves its registry supplier on every call.
        return ModSounds.SKELETON_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.SKELETON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.SKELETON_DEATH.get();
    }

    @Override
    protected SoundEvent m_7878_() {
        return ModSounds.SKELETON_STEP.get();
    }
}
