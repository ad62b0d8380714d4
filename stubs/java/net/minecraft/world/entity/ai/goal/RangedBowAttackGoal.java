// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private int attackIntervalMin;
    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob; this.attackIntervalMin = attackIntervalMin;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public void m_25797_(int attackIntervalMin) { this.attackIntervalMin = attackIntervalMin; }
    /**
     * Only the main hand counts; the game accepts a bow in either hand.
     */
    @Override public boolean m_8036_() { return mob.m_5448_() != null && mob.m_21205_().m_41720_() instanceof BowItem; }
    @Override public void m_8056_() { mob.m_21561_(true); }
    @Override public void m_8041_() { mob.m_21561_(false); }
}
