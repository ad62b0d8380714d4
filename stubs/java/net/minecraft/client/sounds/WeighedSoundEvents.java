// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
    private final Sound sound;
    public WeighedSoundEvents(ResourceLocation location, String subtitle) { this.sound = new Sound(location); }
    public Sound getSound(RandomSource random) { return sound; }
}
