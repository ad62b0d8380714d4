/*
 * Intercepts each sound about to play and swaps any sound in the spectrite namespace whose path
 * starts with "spectrite" for a wrapping instance. Paths ending in ".death" get the death variant,
 * and all others get the plain one.
 */
package net.landerex.spectrite.client;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Wraps Spectrite mob sounds in pitch-shifting sound instances. */
@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SpectriteMobSoundHandler {
    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance original = event.getSound();
        // A null sound and sounds outside the namespace or prefix are left unchanged.
        if (original != null && "spectrite".equals(original.m_7904_().m_135827_())
                && original.m_7904_().m_135815_().startsWith("spectrite")) {
            // A path such as "spectrite_x.death" matches the suffix test, while "spectrite_x.hurt"
            // does not.
            event.setSound(original.m_7904_().m_135815_().endsWith(".death")
                    ? new SpectriteDeathSoundInstance(original)
                    : new SpectriteSoundInstance(original));
        }
    }
}
