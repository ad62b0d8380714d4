/*
 * Registers the codec for TemplateLootModifier under the mod id in Forge's global loot modifier
 * serializer registry.
 */
package net.landerex.spectrite.registry;

import com.mojang.serialization.Codec;

import net.landerex.spectrite.loot.TemplateLootModifier;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
	public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "spectrite");

	/**
	 * A loot modifier JSON naming spectrite:templates_in_chests decodes through this codec. CODEC
	 * is passed directly as the supplier that register takes.
	 */
	public static final RegistryObject<Codec<TemplateLootModifier>> TEMPLATES_IN_CHESTS = REGISTRY.register("templates_in_chests", TemplateLootModifier.CODEC);
}
