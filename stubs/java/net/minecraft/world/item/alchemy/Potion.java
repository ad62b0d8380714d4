// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.alchemy;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    @Nullable private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this(null, effects); }
    public Potion(@Nullable String name, MobEffectInstance... effects) { this.name = name; this.effects = List.of(effects); }
    public String getName(String prefix) { return prefix + (name == null ? ForgeRegistries.POTIONS.getKey(this).m_135815_() : name); }
    public List<MobEffectInstance> m_43488_() { return effects; }
}
