// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** The game ray-casts through blocks; the stand-in sees everything but the entities a test hides. */
public class Sensing {
    public final Set<Entity> hidden = new HashSet<>();
    public Sensing(Mob mob) { }
    public boolean m_148306_(Entity entity) { return !hidden.contains(entity); }
}
