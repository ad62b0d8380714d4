// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Records where the mob was told to go. */
public class MoveControl {
    public double wantedX, wantedY, wantedZ, speedModifier;
    public MoveControl(Mob mob) { }
    public void m_6849_(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; }
}
