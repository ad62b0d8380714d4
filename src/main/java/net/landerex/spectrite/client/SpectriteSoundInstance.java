/*
 * Wraps another sound instance and overrides only its pitch and its stop time, forwarding every
 * other property to the wrapped sound unchanged. The pitch comes from a 36-frame cycle taken from
 * level game time, or from wall-clock time when no level is loaded. It is computed once at
 * construction and again on each tick call, and each tick call also counts towards the stop limit.
 */
package net.landerex.spectrite.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Wraps a sound and sweeps its pitch up and down in step with a 36-frame colour cycle, one frame
 * every two ticks (72 ticks per cycle).
 */
public class SpectriteSoundInstance implements TickableSoundInstance {

    private static final float PITCH_STEP = 0.065F;

    private final SoundInstance sound;
    protected float pitch;
    protected int playTime = 0;

    public SpectriteSoundInstance(SoundInstance sound) {
        this.sound = sound;
        // Setting the pitch here means playback starts at the current frame's pitch instead of 0.
        this.pitch = pitchFor(currentFrame());
    }

    /** Colour-cycle frame (0..35), advancing every two game ticks; uses wall-clock time when no level is loaded. */
    private static int currentFrame() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Dividing milliseconds by 50 gives 20 pseudo-ticks per second, the same rate as game
        // ticks.
        long ticks = minecraft.f_91073_ == null ? System.currentTimeMillis() / 50L : minecraft.f_91073_.m_46467_();
        // For example, game time 100 shifts to 50, and 50 mod 36 gives frame 14.
        return (int) ((ticks >> 1) % 36L);
    }

    protected static float pitchFor(int frame) {
        // -9..8 over frames 0..17, then 9..-8 over frames 18..35.
        int step = frame < 18 ? frame - 9 : 9 - (frame - 18);
        // Frame 0 gives 1 - 9 × 0.065 = 0.415 and frame 18 gives 1 + 9 × 0.065 = 1.585, so the
        // pitch stays between those two values.
        return 1.0F + step * PITCH_STEP;
    }

    @Override
    public void m_7788_() {
        pitch = pitchFor(currentFrame());
        // playTime counts tick calls, not elapsed time, so the stop limit is reached only while
        // this instance is being ticked.
        playTime++;
    }

    @Override
    public boolean m_7801_() {                  // stops after 660 ticks when looping, else 330
        return playTime >= (sound.m_7775_() ? 660 : 330);
    }

    @Override
    public float m_7783_() {
        return pitch;
    }

    @Override
    public ResourceLocation m_7904_() {
        return sound.m_7904_();
    }

    @Override
    public WeighedSoundEvents m_6775_(SoundManager soundManager) {
        return sound.m_6775_(soundManager);
    }

    @Override
    public Sound m_5891_() {
        return sound.m_5891_();
    }

    @Override
    public SoundSource m_8070_() {
        return sound.m_8070_();
    }

    @Override
    public boolean m_7775_() {
        return sound.m_7775_();
    }

    @Override
    public boolean m_7796_() {
        return sound.m_7796_();
    }

    @Override
    public int m_7766_() {
        return sound.m_7766_();
    }

    @Override
    public float m_7769_() {
        return sound.m_7769_();
    }

    @Override
    public double m_7772_() {
        return sound.m_7772_();
    }

    @Override
    public double m_7780_() {
        return sound.m_7780_();
    }

    @Override
    public double m_7778_() {
        return sound.m_7778_();
    }

    @Override
    public SoundInstance.Attenuation m_7438_() {
        return sound.m_7438_();
    }
}
