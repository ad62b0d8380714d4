/*
 * Holds one constant key that names a DamageType entry, so other code can refer to that entry by
 * this key.
 */
package net.landerex.spectrite.combat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class SpectriteDamageTypes
{
    /**
     * The key is built once, when the class loads, from the location spectrite:spectritedamage.
     */
    public static final ResourceKey<DamageType> SPECTRITE_DAMAGE =
            ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("spectrite", "spectritedamage"));
}
