// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19571_() { return ambient; }
    public boolean m_19572_() { return visible; }
    public boolean m_19575_() { return showIcon; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    public String getDescriptionId() { return effect.m_19481_(); }

    private boolean isShorterDurationThan(MobEffectInstance other) { return !isInfiniteDuration() && (duration < other.duration || other.isInfiniteDuration()); }

    /** Merges a re-applied effect as the game does: a higher level wins, the same level keeps the longer time. */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        // A weaker but longer effect is dropped here, unlike the game, which keeps it as a hidden
        // effect that takes over when the stronger one runs out.
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (isShorterDurationThan(other) && other.amplifier == amplifier) { duration = other.duration; changed = true; }
        if (!other.ambient && ambient || changed) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    /** One tick of the effect on the entity; false once it has run out. */
    public boolean tick(LivingEntity entity, Runnable onExpirationRunnable) {
        if (hasRemainingDuration()) {
            if (effect.m_6584_(isInfiniteDuration() ? entity.f_19797_ : duration, amplifier)) effect.m_6742_(entity, amplifier);
            if (!isInfiniteDuration()) --duration;
        }
        return hasRemainingDuration();
    }
    private boolean hasRemainingDuration() { return isInfiniteDuration() || duration > 0; }

    @Override public String toString() { return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
