// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.monster;

import java.util.Collection;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int oldSwell, swell, swellDir = -1, droppedSkulls;
    private int maxSwell = 30;
    private int explosionRadius = 3;
    private boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /**
     * The game also adds floating, swelling and cat- and ocelot-avoiding goals; these are left
     * out.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8, 0.001F));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder m_32318_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25); }

    public boolean m_7090_() { return powered; }
    /** Stand-in: the game powers a creeper by a lightning hit or its saved data. */
    public void setPowered(boolean powered) { this.powered = powered; }
    public void setSwellDir(int dir) { this.swellDir = dir; }
    public float m_32320_(float partialTick) { return (oldSwell + (swell - oldSwell) * partialTick) / (float) (maxSwell - 2); }
    public boolean m_32313_() { return m_7090_() && droppedSkulls < 1; }
    public void m_32314_() { ++droppedSkulls; }

    @Override
    public void tick() {
        if (this.m_6084_()) {
            oldSwell = swell;
            // Unlike the game, flint-and-steel ignition is not checked and no priming sound plays
            // when the fuse starts.
            swell = Math.max(0, swell + swellDir);
            if (swell >= maxSwell) { swell = maxSwell; this.m_32315_(); }
        }
        super.tick();
    }

    private void m_32315_() {
        if (!this.m_9236_().m_5776_()) {
            float f = this.m_7090_() ? 2.0F : 1.0F;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), (float) this.explosionRadius * f, Level.ExplosionInteraction.MOB);
            this.m_146870_();
            this.spawnLingeringCloud();
        }
    }

    private void spawnLingeringCloud() {
        Collection<MobEffectInstance> effects = this.m_21220_();
        if (effects.isEmpty()) return;
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        cloud.m_19712_(2.5F);
        cloud.m_19732_(-0.5F);
        cloud.m_19740_(10);
        cloud.m_19734_(300);
        cloud.m_19738_(-2.5F / 300);
        // Copies only effect, duration and amplifier; the game copies the whole instance, keeping
        // its ambient and particle flags.
        for (MobEffectInstance e : effects) cloud.addEffect(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
        this.m_9236_().m_7967_(cloud);
    }
}
