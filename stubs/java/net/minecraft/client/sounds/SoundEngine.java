// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

// No audio: 'played' records every instance started, 'playing' those still going.
public class SoundEngine {
    private final SoundManager soundManager;
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();

    SoundEngine(SoundManager soundManager) { this.soundManager = soundManager; }

    public void play(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(this, sound);
        MinecraftForge.EVENT_BUS.post(event);
        sound = event.getSound();
        // As the game does, a sound that doesn't resolve to a sound of a sounds.json is dropped unplayed.
        if (sound == null || !sound.canPlaySound() || sound.m_6775_(soundManager) == null || sound.m_5891_() == null) return;
        played.add(sound);
        playing.add(sound);
    }
    public void tick(boolean paused) {
        if (paused) return;
        for (SoundInstance s : new ArrayList<>(playing)) {
            if (s instanceof TickableSoundInstance t) { t.m_7788_(); if (t.m_7801_()) stop(s); }
        }
    }
    public void stop(SoundInstance sound) { playing.remove(sound); }
    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
}
