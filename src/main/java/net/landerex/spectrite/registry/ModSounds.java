/*
 * Registers the mod's sound events under the "spectrite" namespace through one helper, register.
 * The helper uses the given name both as the registry entry name and as the path of the sound's
 * resource location.
 */
package net.landerex.spectrite.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "spectrite");

    public static final RegistryObject<SoundEvent> EXPLOSION = register("explosion");
    public static final RegistryObject<SoundEvent> FATALITY = register("fatality");

    public static final RegistryObject<SoundEvent> SKELETON_AMBIENT = register("spectrite_skeleton.ambient");
    public static final RegistryObject<SoundEvent> SKELETON_HURT = register("spectrite_skeleton.hurt");
    public static final RegistryObject<SoundEvent> SKELETON_DEATH = register("spectrite_skeleton.death");
    public static final RegistryObject<SoundEvent> SKELETON_STEP = register("spectrite_skeleton.step");

    public static final RegistryObject<SoundEvent> BLAZE_AMBIENT = register("spectrite_blaze.ambient");
    public static final RegistryObject<SoundEvent> BLAZE_HURT = register("spectrite_blaze.hurt");
    public static final RegistryObject<SoundEvent> BLAZE_DEATH = register("spectrite_blaze.death");

    public static final RegistryObject<SoundEvent> CREEPER_HURT = register("spectrite_creeper.hurt");
    public static final RegistryObject<SoundEvent> CREEPER_DEATH = register("spectrite_creeper.death");

    public static final RegistryObject<SoundEvent> ENDERMAN_AMBIENT = register("spectrite_enderman.ambient");
    public static final RegistryObject<SoundEvent> ENDERMAN_HURT = register("spectrite_enderman.hurt");
    public static final RegistryObject<SoundEvent> ENDERMAN_DEATH = register("spectrite_enderman.death");
    public static final RegistryObject<SoundEvent> ENDERMAN_SCREAM = register("spectrite_enderman.scream");
    public static final RegistryObject<SoundEvent> ENDERMAN_STARE = register("spectrite_enderman.stare");
    public static final RegistryObject<SoundEvent> ENDERMAN_TELEPORT = register("spectrite_enderman.teleport");

    /**
     * The ResourceLocation is built eagerly, so an invalid path fails during class initialisation
     * rather than when the registry fires; dotted names such as "spectrite_skeleton.ambient" are
     * valid paths. REGISTRY must stay declared above the sound fields, because those fields call
     * this helper during static initialisation.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("spectrite", name);
        // The lambda captures the prebuilt id and calls SoundEvent.m_262824_ only when the
        // registry asks for the entry.
        return REGISTRY.register(name, () -> SoundEvent.m_262824_(id));
    }
}
