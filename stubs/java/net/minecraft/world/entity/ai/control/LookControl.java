// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Records where the mob was told to look. */
public class LookControl {
    public double wantedX, wantedY, wantedZ;
    public LookControl(Mob mob) { }
    public void m_24960_(Entity target, float yMax, float xMax) { wantedX = target.m_20185_(); wantedY = target.m_20188_(); wantedZ = target.m_20189_(); }
}
