// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected Sound sound;
    protected final SoundSource source;
    protected final ResourceLocation location;
    protected float volume = 1.0F, pitch = 1.0F;
    protected double x, y, z;
    protected boolean looping, relative;
    protected int delay;
    protected Attenuation attenuation = Attenuation.LINEAR;
    protected RandomSource random;

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) { this.location = location; this.source = source; this.random = random; }

    @Override public ResourceLocation m_7904_() { return location; }
    /**
     * Leaves sound null for an unknown event, where the game uses its shared empty sound.
     */
    @Override public WeighedSoundEvents m_6775_(SoundManager manager) { WeighedSoundEvents w = manager.getSoundEvent(location); sound = w == null ? null : w.getSound(random); return w; }
    @Override public Sound m_5891_() { return sound; }
    @Override public SoundSource m_8070_() { return source; }
    @Override public boolean m_7775_() { return looping; }
    @Override public boolean m_7796_() { return relative; }
    @Override public int m_7766_() { return delay; }
    /**
     * Raw field; the game scales volume and pitch by the resolved sound's values.
     */
    @Override public float m_7769_() { return volume; }
    @Override public float m_7783_() { return pitch; }
    @Override public double m_7772_() { return x; }
    @Override public double m_7780_() { return y; }
    @Override public double m_7778_() { return z; }
    @Override public Attenuation m_7438_() { return attenuation; }
}
