// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;

/** The level's damage sources; types are looked up in the registry access when a source is made. */
public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) { this.registries = registries; }

    public final DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(registries.m_175515_(Registries.f_268580_).m_246971_(key)); }
    public final DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) { return source(key, entity, entity); }
    public final DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(registries.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    /**
     * Each call here builds a new source, unlike the game, which makes the generic, wither, drown,
     * fall and out-of-world sources once in its constructor and returns those same instances.
     */
    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource wither() { return source(DamageTypes.WITHER); }
    public DamageSource drown() { return source(DamageTypes.DROWN); }
    public DamageSource fall() { return source(DamageTypes.f_268671_); }
    public DamageSource fellOutOfWorld() { return source(DamageTypes.f_268724_); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource m_269453_(Fireball fireball, @Nullable Entity owner) {
        return owner == null ? source(DamageTypes.UNATTRIBUTED_FIREBALL, fireball) : source(DamageTypes.FIREBALL, fireball, owner);
    }
}
