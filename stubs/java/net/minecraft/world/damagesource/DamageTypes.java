// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla damage types; their data is under the stand-in's vanilla/data/minecraft/damage_type. */
public interface DamageTypes {
    ResourceKey<DamageType> f_268671_ = create("fall");
    ResourceKey<DamageType> f_268724_ = create("out_of_world");
    ResourceKey<DamageType> GENERIC = create("generic");
    ResourceKey<DamageType> WITHER = create("wither");
    ResourceKey<DamageType> DROWN = create("drown");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    ResourceKey<DamageType> FIREBALL = create("fireball");
    ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = create("unattributed_fireball");

    private static ResourceKey<DamageType> create(String name) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)); }
}
