/*
 * Registers four particle types under the "spectrite" namespace. Each is a SimpleParticleType,
 * which carries no extra data, so spawning one needs only the registered type.
 */
package net.landerex.spectrite.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "spectrite");

    /**
     * Only this type passes true, the flag that lets the particle bypass the client's particle
     * limiter; the smoke and portal types keep the normal limit.
     */
    public static final RegistryObject<SimpleParticleType> SPECTRITE_EXPLOSION =
            REGISTRY.register("spectrite_explosion", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SPECTRITE_SMOKE =
            REGISTRY.register("spectrite_smoke", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPECTRITE_SMOKE_LARGE =
            REGISTRY.register("spectrite_smoke_large", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPECTRITE_PORTAL =
            REGISTRY.register("spectrite_portal", () -> new SimpleParticleType(false));
}
