/*
 * Blaze variant whose attack goal fires SpectriteFireballEntity bursts, with custom sounds, raised
 * attributes and smoke particles. The nested goal runs a small state machine in attackStep and
 * attackTime: a charge-up, three shots, then a long pause. It toggles the parent's charged flag
 * through a method bound by reflection, which becomes a no-op when binding fails. The goal's range
 * check reads the follow-range attribute set in m_32238_, so changing that value changes how far
 * the blaze fires.
 */
package net.landerex.spectrite.entity;

import java.lang.reflect.Method;
import java.util.EnumSet;

import net.landerex.spectrite.registry.ModEntities;
import net.landerex.spectrite.registry.ModParticleTypes;
import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Spectrite blaze.
 *
 * <p>Uses its own fireball goal that shoots {@link SpectriteFireballEntity}
 * instead of vanilla small fireballs, has custom sounds and emits Spectrite
 * smoke particles.
 */
public class SpectriteBlaze extends Blaze implements SpectriteMob {

    /**
     * Blaze's {@code setCharged} ({@code m_32240_}) is not accessible, so it
     * is looked up once by reflection. {@code null} = couldn't bind; the
     * blaze still fires, it just never shows the charged state.
     */
    private static final Method SET_CHARGED = findSetCharged();

    /**
     * Any RuntimeException from the lookup leaves the handle null instead of failing class
     * initialisation.
     */
    private static Method findSetCharged() {
        try {
            return ObfuscationReflectionHelper.findMethod(Blaze.class, "m_32240_", boolean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public SpectriteBlaze(EntityType<? extends SpectriteBlaze> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the parent blaze builder and overrides four attributes; followRangeSqr squares
     * the 48.0 follow range into 2304 for the firing check.
     */
    public static AttributeSupplier.Builder m_32238_() {
        return Blaze.m_32238_()
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    /**
     * Reflection failures are swallowed, so a bad handle only loses the visual state and never
     * stops an attack.
     */
    private void setChargedState(boolean charged) {
        if (SET_CHARGED == null) return;
        try {
            SET_CHARGED.invoke(this, charged);
        } catch (ReflectiveOperationException ignored) {
            // best-effort visual only
        }
    }

    /** Registers the blaze's goals, using the Spectrite fireball goal for attacks. */
    @Override
    protected void m_8099_() {
        // The fireball goal at priority 4 takes precedence over strolling and looking around,
        // which use higher numbers.
        this.f_21345_.m_25352_(4, new SpectriteFireballGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0f));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.BLAZE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.BLAZE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.BLAZE_DEATH.get();
    }

    @Override
    public void m_8107_() {
        // Particles are spawned only when m_5776_ is true on the level. Each is offset by (r -
        // 0.5) times the width on x and z and by r times the height on y, with zero velocity.
        if (this.m_9236_().m_5776_()) {
            // Two Spectrite smoke particles per tick.
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(ModParticleTypes.SPECTRITE_SMOKE_LARGE.get(),
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_(),
                        this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(),
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_(),
                        0.0, 0.0, 0.0);
            }
        }
        super.m_8107_();
    }

    /**
     * Blaze-style fireball goal that fires Spectrite fireballs, limited to
     * the follow range, and keeps moving towards a target that was out of
     * sight for only a few ticks.
     */
    private static class SpectriteFireballGoal extends Goal {

        /** How many ticks without sight the blaze keeps moving towards the target. */
        private static final int SEE_MEMORY_TICKS = 5;

        private final SpectriteBlaze blaze;
        /**
         * attackStep counts through one burst: 1 is the charge-up, 2 to 4 fire, and 5 pauses and
         * resets to 0.
         */
        private int attackStep;
        /**
         * Ticks left until the next step. It is decremented on every tick, so it can go negative
         * while the goal waits.
         */
        private int attackTime;
        /**
         * Consecutive ticks without sight of the target; set back to 0 after any tick with sight.
         */
        private int lastSeen;

        SpectriteFireballGoal(SpectriteBlaze blaze) {
            this.blaze = blaze;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.blaze.m_5448_();
            return target != null && target.m_6084_() && this.blaze.m_6779_(target);
        }

        @Override
        public void m_8056_() {
            // Only the step is reset on start. attackTime keeps its value, so a pause left over
            // from an earlier burst still delays the next charge-up.
            this.attackStep = 0;
        }

        @Override
        public void m_8041_() {
            // Clears the charged state so that a goal interrupted mid-burst does not leave it
            // showing.
            this.blaze.setChargedState(false);
            this.lastSeen = 0;
        }

        @Override
        public boolean m_183429_() {
            // Returning true has the goal ticked every game tick, and the per-tick attackTime and
            // lastSeen counters depend on that.
            return true;
        }

        @Override
        public void m_8037_() {
            // The countdown runs before the null check, so it also advances on ticks with no
            // target.
            --this.attackTime;
            LivingEntity target = this.blaze.m_5448_();
            if (target == null) {
                return;
            }
            boolean canSee = this.blaze.m_21574_().m_148306_(target);
            this.lastSeen = canSee ? 0 : this.lastSeen + 1;
            double distanceSqr = this.blaze.m_20280_(target);

            // Within 2 blocks (4.0 is the squared distance), the blaze hits at most every 20 ticks
            // and moves onto the target. Without sight this branch returns early, skipping both
            // the movement and the parent tick.
            if (distanceSqr < 4.0) {
                // Point-blank: melee it, but only when it's really in sight.
                if (!canSee) return;
                if (this.attackTime <= 0) {
                    this.attackTime = 20;
                    this.blaze.m_7327_(target);
                }
                this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0);
            } else if (distanceSqr < this.followRangeSqr() && canSee) {
                // In range and in sight: the 3-shot burst after the charge-up.
                double dx = target.m_20185_() - this.blaze.m_20185_();
                double dy = target.m_20227_(0.5) - this.blaze.m_20227_(0.5);
                double dz = target.m_20189_() - this.blaze.m_20189_();
                if (this.attackTime <= 0) {
                    // Traced from attackTime <= 0: step 1 waits 60 ticks and shows the charge, and
                    // steps 2, 3 and 4 each fire and wait 6 ticks. Step 5 resets to 0 and waits
                    // 100 ticks without firing, because the step is no longer above 1 at the
                    // check.
                    ++this.attackStep;
                    if (this.attackStep == 1) {
                        this.attackTime = 60;
                        this.blaze.setChargedState(true);
                    } else if (this.attackStep <= 4) {
                        this.attackTime = 6;
                    } else {
                        this.attackTime = 100;
                        this.attackStep = 0;
                        this.blaze.setChargedState(false);
                    }
                    if (this.attackStep > 1) {
                        this.blaze.m_9236_().m_5898_(null, 1018, this.blaze.m_20183_(), 0);
                        // The spread is the fourth root of the squared distance, halved: at 16
                        // blocks, distanceSqr is 256, its fourth root is 4, and 4 * 0.5 gives 2.0.
                        float spread = Mth.m_14116_(Mth.m_14116_((float)distanceSqr)) * 0.5f;
                        RandomSource random = this.blaze.m_217043_();
                        double aimX = dx + random.m_188583_() * spread;
                        double aimZ = dz + random.m_188583_() * spread;
                        // Each axis of the aim gets a further random offset scaled by 0.4, on top
                        // of the spread already added to x and z.
                        SpectriteFireballEntity fireball = new SpectriteFireballEntity(
                                ModEntities.SPECTRITE_FIREBALL.get(),
                                this.blaze.m_9236_(), this.blaze,
                                aimX + random.m_188583_() * 0.4,
                                dy + random.m_188583_() * 0.4,
                                aimZ + random.m_188583_() * 0.4);
                        // Keeps the constructor's x and z but lifts the spawn point to half a
                        // block above the blaze's mid-height.
                        fireball.m_6034_(fireball.m_20185_(), this.blaze.m_20227_(0.5) + 0.5, fireball.m_20189_());
                        this.blaze.m_9236_().m_7967_(fireball);
                    }
                }
                this.blaze.m_21563_().m_24960_(target, 10.0f, 10.0f);
            } else if (this.lastSeen < SEE_MEMORY_TICKS) {
                // Out of range or only briefly out of sight: keep moving towards the target.
                this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0);
            }

            // Reached from every branch except the early return for an unseen point-blank target.
            // The last branch also moves the blaze towards a target beyond follow range that is
            // still in sight, since lastSeen is 0 then.
            super.m_8037_();
        }

        /** The blaze's follow-range value, squared. */
        private double followRangeSqr() {
            double range = this.blaze.m_21133_(Attributes.f_22277_);
            return range * range;
        }
    }
}
