// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.goal;

/**
 * Equality is by identity here; the game's compares the wrapped goals.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;
    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    @Override public boolean m_8036_() { return goal.m_8036_(); }
    @Override public void m_8056_() { if (!isRunning) { isRunning = true; goal.m_8056_(); } }
    @Override public void m_8041_() { if (isRunning) { isRunning = false; goal.m_8041_(); } }
    @Override public void m_8037_() { goal.m_8037_(); }
    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
}
