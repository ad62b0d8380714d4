// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }
    public void tick() { tickCount++; endTicks.values().removeIf(end -> end <= tickCount); }
    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }
}
