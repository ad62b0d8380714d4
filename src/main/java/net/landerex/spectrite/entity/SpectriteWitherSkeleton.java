package net.landerex.spectrite.entity;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Spectrite Wither Skeleton: a taller, harder-hitting Spectrite skeleton whose melee
 * hits inflict Wither and whose arrows are set on fire. It is immune to Wither, and a
 * charged creeper kill drops a Spectrite wither skeleton skull.
 */
public class SpectriteWitherSkeleton extends AbstractSpectriteSkeleton {

    /** Eye height for the taller body; see {@link #m_6431_}. */
    private static final float EYE_HEIGHT = 2.1f;

    /**
     * 200 ticks is 10 seconds at 20 ticks per second.
     */
    private static final int WITHER_DURATION_TICKS = 200;

    public SpectriteWitherSkeleton(EntityType<? extends SpectriteWitherSkeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_32166_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22277_, 24);
    }

    @Override
    protected SpectriteSkeletonEquipment.Profile equipmentProfile() {
        return SpectriteSkeletonEquipment.WITHER_SKELETON;
    }

    /** Eye height matching the taller body. */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        // The same eye height is used for every pose.
        return EYE_HEIGHT;
    }

    /** Successful melee hits also inflict Wither. */
    @Override
    public boolean m_7327_(Entity target) {
        // Wither is applied only when the melee hit succeeded. Non-living targets take the hit
        // without the effect.
        if (!super.m_7327_(target)) {
            return false;
        }
        if (target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19615_, WITHER_DURATION_TICKS), this);
        }
        return true;
    }

    /** Arrows are shot burning. */
    @Override
    protected AbstractArrow m_7932_(ItemStack arrowItem, float velocity) {
        AbstractArrow arrow = super.m_7932_(arrowItem, velocity);
        // Burns for 5 seconds, the same as the fireball's BURN_SECONDS.
        arrow.m_20254_(5);
        return arrow;
    }

    /** Immune to Wither. */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Wither is refused before the parent's checks run. Every other effect is decided by the
        // parent.
        return effect.m_19544_() != MobEffects.f_19615_ && super.m_7301_(effect);
    }

    /**
     * When killed by a charged creeper that can still drop a skull, uses up that drop and
     * leaves a Spectrite wither skeleton skull.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // The normal drops come first. The skull is added on top of them.
        super.m_7472_(source, looting, recentlyHit);
        if (source.m_7639_() instanceof Creeper creeper
                && creeper.m_32313_()) {
            // Using up the creeper's drop means one charged creeper explosion yields only one
            // skull.
            creeper.m_32314_();
            m_19983_(new ItemStack(ModItems.SPECTRITE_WITHER_SKELETON_SKULL.get()));
        }
    }

    // --- sounds: vanilla wither skeleton ---------------------------------------

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12559_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12561_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    @Override
    protected SoundEvent m_7878_() {
        return SoundEvents.f_12562_;
    }
}
