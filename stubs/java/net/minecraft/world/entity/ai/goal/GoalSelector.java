// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

/** Holds goals by priority; nothing picks or ticks them (no AI in the stand-in). */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    public GoalSelector() {}
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void m_25363_(Goal goal) {
        availableGoals.stream().filter(w -> w.getGoal() == goal).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(w -> w.getGoal() == goal);
    }
    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
}
