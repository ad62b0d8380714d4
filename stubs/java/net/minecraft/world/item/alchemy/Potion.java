// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.alchemy;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this(null, effects); }
    public Potion(@Nullable String name, MobEffectInstance... effects) { this.effects = List.of(effects); }
    public List<MobEffectInstance> m_43488_() { return effects; }
}
