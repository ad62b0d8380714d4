// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Without its own default gear, this one gets a bow; the game's gets a stone sword.
 */
public class WitherSkeleton extends AbstractSkeleton {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }
    @Override protected SoundEvent m_7878_() { return SoundEvents.f_12562_; }

    @Override
    public boolean m_7327_(Entity target) {
        if (!super.m_7327_(target)) return false;
        if (target instanceof LivingEntity living) living.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 200), this);
        return true;
    }
}
