// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public int invulnerableTime;
    /** Set by the game's collision code; the stand-in's move has none, so tests set it. */
    public boolean horizontalCollision;
    /** The game computes it from the fluid at the entity; the stand-in keeps it as plain state. */
    public boolean wasTouchingWater;
    /** Stand-in for scoreboard teams: entities with the same non-null team are allies. */
    @Nullable public String team;
    private final EntityType<?> type;
    private Level level;
    private final SynchedEntityData entityData;
    private double x, y, z;
    private float yRot, xRot, yHeadRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround, removed, silent, invisible, shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private int remainingFireTicks, airSupply = 300;
    private final UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData;
    protected float eyeHeight;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.entityData = new SynchedEntityData(this);
        this.defineSynchedData();
        this.eyeHeight = this.m_6431_(Pose.STANDING, type.getDimensions());
    }

    protected void defineSynchedData() {}
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public SynchedEntityData m_20088_() { return entityData; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    @Nullable public MinecraftServer m_20194_() { return level.m_7654_(); }

    // Position, rotation and movement.
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + getBbHeight() * scale; }
    public double m_20188_() { return y + eyeHeight; }
    public double m_20208_(double scale) { return x + getBbWidth() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20262_(double scale) { return z + getBbWidth() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        this.yRot = yRot; this.xRot = xRot;
    }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getYHeadRot() { return yHeadRot; }
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public Direction m_6350_() {
        return switch (Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)) {
            case 0 -> Direction.SOUTH; case 1 -> Direction.WEST; case 2 -> Direction.NORTH; default -> Direction.EAST;
        };
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    /** The game collides with blocks here; the stand-in moves freely, except that an entity on the ground does not sink. */
    public void move(MoverType type, Vec3 v) {
        double dy = v.f_82480_;
        if (onGround && dy < 0.0) { dy = 0.0; deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_); }
        m_6034_(x + v.f_82479_, y + dy, z + v.f_82481_);
    }
    /** As the game's moveRelative: the input turned by the yaw and scaled by speed, added to the motion. */
    public void moveRelative(float speed, Vec3 input) {
        double lenSqr = input.f_82479_ * input.f_82479_ + input.f_82480_ * input.f_82480_ + input.f_82481_ * input.f_82481_;
        if (lenSqr < 1.0E-7) return;
        double s = (lenSqr > 1.0 ? 1.0 / Math.sqrt(lenSqr) : 1.0) * speed;
        double ix = input.f_82479_ * s, iy = input.f_82480_ * s, iz = input.f_82481_ * s;
        double sin = Math.sin(yRot * Math.PI / 180.0), cos = Math.cos(yRot * Math.PI / 180.0);
        m_20256_(new Vec3(deltaMovement.f_82479_ + ix * cos - iz * sin, deltaMovement.f_82480_ + iy, deltaMovement.f_82481_ + iz * cos + ix * sin));
    }
    public BlockState m_146900_() { return level.m_8055_(m_20183_()); }

    // Size.
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public float getBbWidth() { return getDimensions(pose).width; }
    public float getBbHeight() { return getDimensions(pose).height; }
    public float m_20205_() { return getBbWidth(); }
    public float m_20206_() { return getBbHeight(); }
    public AABB m_20191_() {
        double w = getBbWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height * 0.85F; }
    /**
     * Only stores the pose, unlike the game, which also recomputes the cached size and eye height.
     * Here the size follows the pose on each query, but the eye height stays as the constructor
     * set it.
     */
    public void setPose(Pose pose) { this.pose = pose; }

    // Distances.
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

    // Ticking and removal.
    /** Stand-in: also does what the game's level does around each entity tick (old position, tick count). */
    public void tick() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        ++f_19797_;
        baseTick();
    }
    public void baseTick() {
        // Burning never hurts here, unlike the game, which deals one point of fire damage whenever
        // the count is a multiple of 20 and the entity is not in lava.
        if (remainingFireTicks > 0) remainingFireTicks = m_5825_() ? Math.max(0, remainingFireTicks - 4) : remainingFireTicks - 1;
    }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }

    // State flags.
    public boolean m_5825_() { return type.fireImmune(); }
    public void m_20254_(int seconds) { if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public boolean isOnFire() { return !m_5825_() && remainingFireTicks > 0; }
    public boolean m_20069_() { return wasTouchingWater; }
    public int m_20146_() { return airSupply; }
    public void m_20301_(int air) { this.airSupply = air; }
    public int m_6062_() { return 300; }
    public boolean m_20067_() { return silent; }
    public boolean m_20145_() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public boolean m_6087_() { return false; }
    public boolean m_7307_(Entity other) { return team != null && team.equals(other.team); }

    // Combat.
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean isInvulnerableTo(DamageSource source) { return removed || source.m_269533_(DamageTypeTags.IS_FIRE) && m_5825_(); }
    /**
     * Empty here, unlike the game, which runs the target's post-hurt enchantment effects, such as
     * thorns, and the attacker's post-damage enchantment effects.
     */
    protected void m_19970_(LivingEntity attacker, Entity target) {}
    public void m_7822_(byte id) {}

    // Sound, drops and messages.
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    @Nullable public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }
    public void m_213846_(Component message) {}
}
