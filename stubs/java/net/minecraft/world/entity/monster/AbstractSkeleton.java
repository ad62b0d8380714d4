// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    private final RangedBowAttackGoal<AbstractSkeleton> bowGoal = new RangedBowAttackGoal<>(this, 1.0, 20, 15.0F);
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false);

    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
        this.m_32164_();
    }

    /**
     * The game also adds sun-avoiding and wolf-fleeing goals and targets iron golems and turtles;
     * these are left out.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.001F));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    protected abstract SoundEvent m_7878_();

    public static AttributeSupplier.Builder m_32166_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25); }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        // The game also enchants the gear and rolls, from difficulty, whether loot can be picked
        // up; neither happens here.
        data = super.m_6518_(level, difficulty, reason, data, tag);
        this.m_213945_(this.m_217043_(), difficulty);
        this.m_32164_();
        return data;
    }

    /** A skeleton's default gear is a plain bow in its main hand. */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    public void m_32164_() {
        if (this.m_9236_() == null || this.m_9236_().m_5776_()) return;
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.bowGoal);
        // Only the main hand is checked; the game finds a bow in either hand.
        if (this.m_21205_().m_41720_() instanceof BowItem) {
            this.bowGoal.m_25797_(this.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
            this.f_21345_.m_25352_(4, this.bowGoal);
        } else {
            this.f_21345_.m_25352_(4, this.meleeGoal);
        }
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        // Ammo is sought for the main-hand item only, not a bow held in either hand.
        AbstractArrow arrow = this.m_7932_(this.m_6298_(this.m_21205_()), velocity);
        if (this.m_21205_().m_41720_() instanceof BowItem bow) arrow = bow.customArrow(arrow);
        double dx = target.m_20185_() - this.m_20185_(), dz = target.m_20189_() - this.m_20189_();
        double dy = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // The game also plays the shooting sound here; this stub plays none.
        this.m_9236_().m_7967_(arrow);
    }

    /** As ProjectileUtil.getMobArrow: the ammo's own arrow, else a plain one. */
    protected AbstractArrow m_7932_(ItemStack ammo, float velocity) {
        // Unlike ProjectileUtil.getMobArrow, no enchantment effects from the shooter and no
        // tipped-arrow effects are applied.
        return ammo.m_41720_() instanceof ArrowItem item ? item.m_6394_(this.m_9236_(), ammo, this) : new Arrow(this.m_9236_(), this);
    }
}
