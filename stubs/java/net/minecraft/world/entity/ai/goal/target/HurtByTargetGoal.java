// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true); m_7021_(EnumSet.of(Flag.TARGET));
    }
    public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) { return this; }
    @Override public boolean m_8036_() { return false; }
}
