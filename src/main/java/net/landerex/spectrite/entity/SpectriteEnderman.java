package net.landerex.spectrite.entity;

import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteMeleeExplosion;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModParticleTypes;
import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Spectrite enderman.
 *
 * <p>Every successful melee hit triggers an unarmed
 * {@link SpectriteMeleeExplosion} burst. Uses custom sounds and Spectrite
 * portal particles, and drops a random-colour Spectrite orb on death.
 */
public class SpectriteEnderman extends EnderMan implements SpectriteMob {

    /** Level of the unarmed burst fired on every melee hit. */
    private static final int BURST_LEVEL = 4;
    /** Minimum ticks between two stare sounds. */
    private static final int STARE_COOLDOWN_TICKS = 400;

    /** Entity-event id for the teleport particle burst. */
    private static final byte TELEPORT_EVENT = 46;

    /**
     * Starting one cooldown in the past lets the first stare sound play at tick 0 instead of after
     * 400 ticks.
     */
    private int lastStareTick = -STARE_COOLDOWN_TICKS;

    public SpectriteEnderman(EntityType<? extends SpectriteEnderman> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_32541_() {
        return EnderMan.m_32541_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.4854)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22277_, 96.0);
    }

    /** On every connected hit, fire an unarmed Spectrite burst at the target. */
    @Override
    public boolean m_7327_(Entity target) {
        if (!super.m_7327_(target)) {
            return false;
        }
        // The burst is fired only after the super attack succeeds; the result then stays true.
        SpectriteMeleeExplosion.unarmedBurst(this, target, BURST_LEVEL);
        return true;
    }

    // ---------------------------------------------------------------
    // Sound: custom vocal set (ambient normal, ambient angry, hurt,
    // death, stare).
    // ---------------------------------------------------------------

    @Override
    protected SoundEvent m_7515_() {
        return this.m_32531_() ? ModSounds.ENDERMAN_SCREAM.get() : ModSounds.ENDERMAN_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ENDERMAN_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ENDERMAN_DEATH.get();
    }

    /** Plays the custom stare sound, at most once per cooldown. */
    @Override
    public void m_32528_() {
        // If the last sound played at tick 1000, the next one can play no earlier than tick 1400.
        if (this.f_19797_ < this.lastStareTick + STARE_COOLDOWN_TICKS) {
            return;
        }
        // The cooldown restarts even when the mob is silent and no sound plays.
        this.lastStareTick = this.f_19797_;
        if (!this.m_20067_()) {
            this.m_9236_().m_7785_(this.m_20185_(), this.m_20188_(), this.m_20189_(),
                    ModSounds.ENDERMAN_STARE.get(), this.m_5720_(), 2.5f, 1.0f, false);
        }
    }

    /** Spectrite portal particles, two per tick. */
    @Override
    public void m_8107_() {
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 2; i++) {
                // Client side only. Horizontal particle speeds fall in -1 to 1, and the vertical
                // speed in -1 to 0.
                this.m_9236_().m_7106_(ModParticleTypes.SPECTRITE_PORTAL.get(),
                        this.m_20208_(0.5),
                        this.m_20187_() - 0.25,
                        this.m_20262_(0.5),
                        (this.f_19796_.m_188500_() - 0.5) * 2.0,
                        -this.f_19796_.m_188500_(),
                        (this.f_19796_.m_188500_() - 0.5) * 2.0);
            }
        }
        super.m_8107_();
    }

    /** Spectrite portal particles along the teleport path instead of the vanilla ones. */
    @Override
    public void m_7822_(byte id) {
        // Other event ids keep vanilla handling. For the teleport id, super is skipped, so no
        // vanilla particles appear.
        if (id != TELEPORT_EVENT) {
            super.m_7822_(id);
            return;
        }
        for (int i = 0; i < 128; i++) {
            // along runs from 0.0 at i = 0 to 1.0 at i = 127, spreading the particles evenly
            // between the previous position and the current one.
            double along = i / 127.0;
            double xSpeed = (this.f_19796_.m_188501_() - 0.5F) * 0.2F;
            double ySpeed = (this.f_19796_.m_188501_() - 0.5F) * 0.2F;
            double zSpeed = (this.f_19796_.m_188501_() - 0.5F) * 0.2F;
            this.m_9236_().m_7106_(ModParticleTypes.SPECTRITE_PORTAL.get(),
                    Mth.m_14139_(along, this.f_19854_, this.m_20185_()) + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 2.0,
                    Mth.m_14139_(along, this.f_19855_, this.m_20186_()) + this.f_19796_.m_188500_() * this.m_20206_(),
                    Mth.m_14139_(along, this.f_19856_, this.m_20189_()) + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 2.0,
                    xSpeed, ySpeed, zSpeed);
        }
    }

    /** Drop a single Spectrite orb with a random colour on death. */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // The orb is added after the normal drops. Exactly one drops whatever the looting level,
        // with each colour equally likely.
        super.m_7472_(source, looting, recentlyHit);
        OrbColor color = OrbColor.VALUES[this.f_19796_.m_188503_(OrbColor.VALUES.length)];
        ItemStack orb = new ItemStack(ModItems.SPECTRITE_ORB.get());
        SpectriteOrbs.setMask(orb, color.mask());
        this.m_19983_(orb);
    }

}
