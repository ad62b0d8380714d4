package net.landerex.spectrite.client;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Spectrite death sounds step the pitch curve backwards, holding each step for two ticks. */
public class SpectriteDeathSoundInstance extends SpectriteSoundInstance {
    /**
     * The starting frame is random, from 9 to 18.
     */
    private int frame = 9 + ThreadLocalRandom.current().nextInt(10);

    public SpectriteDeathSoundInstance(SoundInstance delegate) {
        super(delegate);
        this.pitch = pitchFor(this.frame);
    }

    @Override
    public void m_7788_() {
        if (this.frame != 0) {
            // Only even playTime values step the frame, so each frame holds for two ticks. At
            // frame 0 the pitch stops changing, but playTime keeps counting.
            if (this.playTime % 2 == 0) {
                this.frame--;
            }
            this.pitch = pitchFor(this.frame);
        }
        this.playTime++;
    }
}
