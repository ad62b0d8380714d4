// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
    final List<Sound> sounds = new ArrayList<>();
    public WeighedSoundEvents(ResourceLocation location, String subtitle) { }
    /** Null (the game's empty sound) when no entry resolved; weights are not modelled. */
    public Sound getSound(RandomSource random) { return sounds.isEmpty() ? null : sounds.get(random.m_188503_(sounds.size())); }
}
