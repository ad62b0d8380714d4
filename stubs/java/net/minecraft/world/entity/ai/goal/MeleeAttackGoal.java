// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * The game also rate-limits this check and needs a path to the target.
     */
    @Override public boolean m_8036_() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_(); }
    @Override public void m_8056_() { mob.m_21561_(true); }
    @Override public void m_8041_() { mob.m_21561_(false); }
}
