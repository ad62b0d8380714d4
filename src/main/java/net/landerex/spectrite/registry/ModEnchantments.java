/*
 * Registers the superchromaticity and chromaticity enchantments in a spectrite deferred register.
 * Each constructor reference runs only once the register fires, so get() on these RegistryObject
 * fields must not be called before registration.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.enchantment.ChromaticityEnchantment;
import net.landerex.spectrite.enchantment.SuperchromaticityEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "spectrite");

    public static final RegistryObject<Enchantment> SUPERCHROMATICITY = REGISTRY.register("superchromaticity", SuperchromaticityEnchantment::new);
    public static final RegistryObject<Enchantment> CHROMATICITY = REGISTRY.register("chromaticity", ChromaticityEnchantment::new);
}
