/*
 * Plays an explosion sound and spawns explosion particles at a point, working from either a server
 * or client world. On the server the sound is played through the level with no excluded player; on
 * the client it is played locally. Particles are sent only from a server world, one send per
 * particle, so the color and repeat counts map directly to particle count.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Shared explosion sound and particle helpers.
 */
public class SpectriteExplosionEffects {

    /**
     * Uses a default sound at the given pitch.
     */
    public static void playExplodeSound(LevelAccessor world, double x, double y, double z, float pitch) {
        playExplodeSound(world, x, y, z, pitch, SoundEvents.f_11913_);
    }

    public static void playExplodeSound(LevelAccessor world, double x, double y, double z, float pitch, SoundEvent sound) {
        // A world accessor that is not a Level plays nothing.
        if (!(world instanceof Level level)) return;
        if (!level.m_5776_()) {
            level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS,
                    0.4f, pitch);
        } else {
            // The last argument turns off the distance delay, so the client hears the sound at
            // once.
            level.m_7785_(x, y, z, sound, SoundSource.PLAYERS,
                    0.4f, pitch, false);
        }
    }

    public static void spawnRandomColors(LevelAccessor world, double x, double y, double z, int uniqueColorCount, int repeatsPerColor, double dx, double dy, double dz) {
        if (!(world instanceof ServerLevel serverLevel)) return;

        // Each factor is clamped to at least 1, so 0 colors still spawns one particle, and 3
        // colors with 1 repeat spawns 3.
        int spawnCount = Math.max(1, uniqueColorCount) * Math.max(1, repeatsPerColor);
        for (int i = 0; i < spawnCount; i++) {
            // Each send emits one particle of the same type, spread by dx, dy and dz, with zero
            // speed.
            serverLevel.m_8767_(explosionParticle(), x, y, z, 1, dx, dy, dz, 0.0D);
        }
    }

    public static SimpleParticleType explosionParticle() {
        return ModParticleTypes.SPECTRITE_EXPLOSION.get();
    }

}
