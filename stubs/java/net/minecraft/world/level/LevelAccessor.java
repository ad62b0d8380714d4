// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Declares the world calls the mod relies on; the default methods just forward to abstract ones.
 */
public interface LevelAccessor extends LevelReader {
    boolean m_5776_();
    @Nullable MinecraftServer m_7654_();
    Difficulty m_46791_();
    DifficultyInstance m_6436_(BlockPos pos);
    RandomSource m_213780_();
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);
    default void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }
    void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd);
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }
    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);
    boolean m_7471_(BlockPos pos, boolean isMoving);
    boolean m_46961_(BlockPos pos, boolean drop);
    boolean m_7967_(Entity entity);
    List<? extends Player> players();
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    /**
     * Keeps every entity in the box, spectators included, whereas Minecraft's two-argument form
     * filters spectators out.
     */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
}
