// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final SoundEngine soundEngine = new SoundEngine(this);

    public WeighedSoundEvents getSoundEvent(ResourceLocation location) { return new WeighedSoundEvents(location, null); }
    public void play(SoundInstance sound) { soundEngine.play(sound); }
    public void tick(boolean paused) { soundEngine.tick(paused); }
    public boolean isActive(SoundInstance sound) { return soundEngine.isActive(sound); }
}
