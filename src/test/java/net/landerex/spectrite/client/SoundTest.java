/*
 * Plays the mod's sound events through the client sound manager and checks which instance class
 * wraps each one and how the value from m_7783_ moves with game time and ticks. play stores the
 * manager in the shared static sm, so tick only works after at least one play call. play returns
 * the last entry of the engine's played list, which is the instance just started. pitch maps a
 * step f to 1 + (f - 9) * 0.065, so step 9 gives 1.0, step 0 gives 0.415 and step 18 gives 1.585.
 */
package net.landerex.spectrite.client;

import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

class SoundTest {
    static SoundManager sm;

    static {
        TestGame.server();
    }

    static SoundInstance play(SoundEvent e, boolean loop) {
        sm = Minecraft.m_91087_().getSoundManager();
        sm.play(new SimpleSoundInstance(e.getLocation(), SoundSource.HOSTILE, 1, 1, RandomSource.m_216327_(), loop, 0,
                SoundInstance.Attenuation.LINEAR, 0, 0, 0, false));
        return sm.soundEngine.played.get(sm.soundEngine.played.size() - 1);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) sm.tick(false);
    }

    static float pitch(int f) {
        return 1 + (f - 9) * 0.065f;
    }

    @Test
    void mobSounds() {
        Minecraft.m_91087_().f_91073_.setGameTime(0);
        SoundInstance s = play(ModSounds.BLAZE_HURT.get(), false), l = play(ModSounds.ENDERMAN_STARE.get(), true);
        assertInstanceOf(SpectriteSoundInstance.class, s);
        // 0.415 is pitch(0), and after game time 36 and one tick the value is 1.585, which is
        // pitch(18).
        assertEquals(0.415f, s.m_7783_(), 1e-6);
        Minecraft.m_91087_().f_91073_.setGameTime(36);
        tick(1);
        assertEquals(1.585f, s.m_7783_(), 1e-6);
        Minecraft.m_91087_().f_91073_.setGameTime(75);
        // The one-shot sound is still active after 328 ticks and stops on the next tick, while the
        // looping one keeps playing until 330 more ticks have passed.
        tick(328);
        assertEquals(pitch(1), s.m_7783_(), 1e-6);
        assertTrue(sm.isActive(s));
        tick(1);
        assertFalse(sm.isActive(s));
        assertTrue(sm.isActive(l));
        tick(330);
        assertFalse(sm.isActive(l));
        assertEquals(SimpleSoundInstance.class, play(ModSounds.EXPLOSION.get(), false).getClass());
        assertEquals(SimpleSoundInstance.class, play(SoundEvents.f_11913_, false).getClass());
    }

    @Test
    void deathSteps() {
        SoundInstance d = play(ModSounds.SKELETON_DEATH.get(), false);
        assertInstanceOf(SpectriteDeathSoundInstance.class, d);
        // Inverts pitch by rounding back to a step, e.g. a value of 1.26 gives (0.26 / 0.065) + 9
        // = 13.
        int f = Math.round((d.m_7783_() - 1) / 0.065f) + 9;
        assertTrue(f >= 9 && f <= 18, "" + f);
        // The first step down shows after two ticks and each later tick lowers it one more step;
        // 40 further ticks cover every step from 16 down, so it ends at pitch(0).
        tick(2);
        assertEquals(pitch(f - 1), d.m_7783_(), 1e-6);
        tick(1);
        assertEquals(pitch(f - 2), d.m_7783_(), 1e-6);
        tick(40);
        assertEquals(0.415f, d.m_7783_(), 1e-6);
    }
}
