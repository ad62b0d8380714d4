// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_nether"));
    private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private DamageSources damageSources;
    private long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    // What the game would play or draw, recorded for tests to read.
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record LevelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}

    /** Stand-in: a level is its dimension and side; the subclasses are ServerLevel and ClientLevel. */
    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }

    @Override public boolean m_5776_() { return f_46443_; }
    @Override @Nullable public MinecraftServer m_7654_() { return null; }
    @Override public RegistryAccess m_9598_() { return RegistryAccess.host(); }
    public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(m_9598_()); return damageSources; }
    @Override public RandomSource m_213780_() { return f_46441_; }
    public GameRules m_46469_() { return gameRules; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public long m_46468_() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    @Override public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    /**
     * The chunk's inhabited time is fixed at 0 here, whereas the game reads it from the loaded
     * chunk, so regional difficulty never grows with time spent in an area.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, dayTime, 0L, MOON_BRIGHTNESS[(int) (dayTime / 24000L % 8L + 8L) % 8]); }
    @Override public int getHeight() { return dimension == OVERWORLD ? 384 : 256; }
    @Override public int m_141937_() { return dimension == OVERWORLD ? -64 : 0; }

    // Blocks and block entities
    @Override public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.f_50016_.m_49966_(); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always leaves air here, whereas the game places the block form of the position's fluid, so a
     * waterlogged block leaves water.
     */
    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0), 512); }

    /** As the game: stores the state, keeps the block entity in step, calls the new state's onPlace (server side),
     *  then, unless flag 16 is set, has the six neighbours update their shape against it. */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // There is no build-height check, lighting, client sync or flag-1 neighbour notification,
        // and the old state's onRemove is never called here; on the server the game calls onRemove
        // and rejects positions outside the build height, and with flag 1 it calls
        // neighbourChanged on the six neighbours.
        BlockPos key = new BlockPos(pos);
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key); else blocks.put(key, state);
        BlockEntity be = blockEntities.get(key);
        if (be != null && (old.m_60734_() != state.m_60734_() || !state.hasBlockEntity())) { blockEntities.remove(key); be = null; }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            if (be == null) {
                be = entityBlock.m_142194_(key, state);
                if (be != null) { be.setLevel(this); blockEntities.put(key, be); }
            } else be.setBlockState(state);
        }
        if (!f_46443_) state.onPlace(this, key, old, (flags & 64) != 0);
        if (m_8055_(key) != state) return true;
        if ((flags & 16) == 0 && recursionLeft > 0) state.updateNeighbourShapes(this, key, flags & -34, recursionLeft - 1);
        return true;
    }

    @Override public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // The event data is always 0 here, whereas the game passes Block.getId(state) so that
        // clients draw the broken block's particles; the block is also always replaced with air,
        // not with the position's fluid.
        if (!(state.m_60734_() instanceof BaseFireBlock)) m_46796_(2001, pos, 0);
        if (drop) Block.dropResources(state, this, pos, m_7702_(pos));
        return setBlock(pos, Blocks.f_50016_.m_49966_(), 3, 512);
    }

    // Entities
    @Override public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
    public List<Entity> getAllEntities() { entities.removeIf(Entity::m_213877_); return new ArrayList<>(entities); }
    @Override public List<? extends Player> players() { return getAllEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public void m_7605_(Entity entity, byte event) {}

    // Sounds, particles, events, explosions: recorded
    @Override public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(null, x, y, z, sound, source, volume, pitch));
    }
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new Particle(particle, x, y, z, 0, xd, yd, zd, 0));
    }
    @Override public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(player, type, pos, data)); }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion.BlockInteraction blocks = switch (interaction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case BLOCK -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
            case MOB -> gameRules.m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY_WITH_DECAY : Explosion.BlockInteraction.KEEP;
            case TNT -> Explosion.BlockInteraction.DESTROY;
        };
        Explosion explosion = new Explosion(this, source, null, null, x, y, z, radius, false, blocks);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
