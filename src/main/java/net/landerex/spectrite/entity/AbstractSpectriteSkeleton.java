/*
 * Shared base for skeleton mobs whose loadout comes from a subclass profile, which is passed to
 * SpectriteSkeletonEquipment.equip during equipment setup. m_32164_ picks between a bow goal and a
 * melee goal by the type of the held item. m_6504_ builds the arrow through m_7932_, aims it and
 * spawns it. m_7327_ adds a SpectriteMeleeExplosion after each melee hit the parent accepts. The
 * two goal instances are created once per mob and reused each time the choice is redone.
 */
package net.landerex.spectrite.entity;

import javax.annotation.Nullable;

import net.landerex.spectrite.combat.SpectriteMeleeExplosion;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Common base for the Spectrite skeletons.
 *
 * <p>Subclasses supply their armour and weapon loadout through
 * {@link #equipmentProfile()}; the attack goals, bow shot and the Spectrite
 * melee explosion on every hit are shared.
 */
public abstract class AbstractSpectriteSkeleton extends AbstractSkeleton implements SpectriteMob {

    /**
     * Reused bow goal; m_32164_ overwrites its attack interval each time it selects it.
     */
    private final RangedBowAttackGoal<AbstractSpectriteSkeleton> bowGoal =
            new RangedBowAttackGoal<>(this, 1.0, 20, 15.0f);

    /**
     * Melee goal whose m_8041_ and m_8056_ overrides run the parent's logic first, then pass false
     * and true respectively to the skeleton's m_21561_.
     */
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false) {
        @Override
        public void m_8041_() {
            super.m_8041_();
            AbstractSpectriteSkeleton.this.m_21561_(false);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            AbstractSpectriteSkeleton.this.m_21561_(true);
        }
    };

    protected AbstractSpectriteSkeleton(EntityType<? extends AbstractSpectriteSkeleton> type, Level level) {
        super(type, level);
        // Called again here because the call made from the super constructor returns early while
        // the goal fields are still null; by this point the field initialisers have run.
        this.m_32164_();
    }

    /** Tier-specific armour + weapon loadout. */
    protected abstract SpectriteSkeletonEquipment.Profile equipmentProfile();

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        SpectriteSkeletonEquipment.equip(this, random, difficulty, this.equipmentProfile());
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Runs after the parent's spawn setup, so the value read from m_21233_ already reflects
        // whatever that setup applied before it is handed to m_21153_.
        this.m_21153_(this.m_21233_());
        return result;
    }

    /**
     * Swap between melee and ranged attack goals based on what the
     * skeleton is currently holding. The goal fields are still null while
     * the super constructor runs, hence the null check.
     */
    @Override
    public void m_32164_() {
        if (this.m_9236_() == null || this.m_9236_().m_5776_() || this.bowGoal == null) {
            return;
        }
        // Both goals are removed before one is added back at priority 4, so repeated calls never
        // leave both goals, or a duplicate, registered.
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.bowGoal);
        if (this.m_21205_().m_41720_() instanceof BowItem) {
            this.bowGoal.m_25797_(this.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
            this.f_21345_.m_25352_(4, this.bowGoal);
        } else {
            this.f_21345_.m_25352_(4, this.meleeGoal);
        }
    }

    /**
     * Bow-fire logic; the arrow is built through
     * {@link #m_7932_(ItemStack, float)} and then passed to the bow's
     * {@code customArrow} hook.
     */
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        ItemStack bowItem = this.m_21205_();
        ItemStack ammoStack = this.m_6298_(bowItem);
        AbstractArrow arrow = this.m_7932_(ammoStack, velocity);
        if (bowItem.m_41720_() instanceof BowItem bow) {
            arrow = bow.customArrow(arrow);
        }
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // The aim is lifted by a fifth of the horizontal distance, so a target 10 blocks away
        // horizontally raises dy by 2.0. The last argument drops by 4 for each step of the
        // difficulty id; for example, id 2 gives 14 - 8 = 6.
        arrow.m_6686_(dx, dy + horizontal * 0.2, dz, 1.6f, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // Pitch is 1 / (0.8 + 0.4r) for the random value r, so r = 0.5 gives 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    protected AbstractArrow m_7932_(ItemStack ammoStack, float velocity) {
        AbstractArrow arrow = super.m_7932_(ammoStack, velocity);
        // Only Arrow instances get the ammo stack applied via m_36878_, and only when the stack is
        // Items.f_42738_; any other arrow is returned as the parent built it.
        if (arrow instanceof Arrow tippedArrow) {
            if (ammoStack.m_150930_(Items.f_42738_)) {
                tippedArrow.m_36878_(ammoStack);
            }
        }
        return arrow;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // A hit the parent rejects returns false and fires no explosion.
        if (!super.m_7327_(target)) {
            return false;
        }
        SpectriteMeleeExplosion.mobAttack(this, target);
        return true;
    }
}
