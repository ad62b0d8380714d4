// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/** Goals are held, not run (the stand-in has no AI). */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected final LookControl lookControl = new LookControl(this);
    protected final MoveControl moveControl = new MoveControl(this);
    private final Sensing sensing = new Sensing(this);
    private final float[] handDropChances = {0.085F, 0.085F};
    private final float[] armorDropChances = {0.085F, 0.085F, 0.085F, 0.085F};
    @Nullable private LivingEntity target;
    private boolean persistenceRequired, aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_()) this.m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void m_8099_() {}
    @Nullable protected SoundEvent m_7515_() { return null; }
    public LookControl m_21563_() { return lookControl; }
    public MoveControl m_21566_() { return moveControl; }
    public Sensing m_21574_() { return sensing; }
    @Nullable public LivingEntity m_5448_() { return target; }
    /**
     * The game posts Forge's LivingChangeTargetEvent, which may cancel or replace the target; here
     * it is stored unchecked.
     */
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public void m_21530_() { this.persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }

    public void m_21409_(EquipmentSlot slot, float chance) {
        if (slot.getType() == EquipmentSlot.Type.HAND) handDropChances[slot.m_20749_()] = chance; else armorDropChances[slot.m_20749_()] = chance;
    }
    protected float getEquipmentDropChance(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? handDropChances[slot.m_20749_()] : armorDropChances[slot.m_20749_()];
    }

    /** The game also adds a random follow-range bonus and picks the handedness; the stand-in keeps the data as is. */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }
    /** The game's random armour by difficulty is not modelled. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = getEquipmentDropChance(slot);
            // The game skips stacks with Curse of Vanishing and, for a chance of 1 or less, gives
            // the dropped item random damage; neither here.
            if (!stack.m_41619_() && (recentlyHit || chance > 1.0F)
                    && Math.max(m_217043_().m_188501_() - looting * 0.01F, 0.0F) < chance) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    /** As the game: attack damage (and knockback) from the attributes; enchantment bonuses are not modelled. */
    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = m_21204_().m_22171_(Attributes.ATTACK_KNOCKBACK) ? (float) m_21133_(Attributes.ATTACK_KNOCKBACK) : 0.0F;
        boolean hit = target.m_6469_(m_269291_().mobAttack(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = m_146908_() * Math.PI / 180.0;
                living.knockback(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                Vec3 v = m_20184_();
                m_20256_(new Vec3(v.f_82479_ * 0.6, v.f_82480_, v.f_82481_ * 0.6));
            }
            // The game also lets an axe disable a player's raised shield; not modelled here.
            m_19970_(this, target);
        }
        return hit;
    }
}
