/*
 * Builds the mod when the loader creates this class. The constructor takes the mod event bus and
 * attaches each register to it, registers Config.SPEC as the COMMON config, and adds commonSetup
 * as a listener. Common setup then queues three steps that need the registered content: brewing
 * recipes, tier sorting and the glint-style message.
 */
package net.landerex.spectrite;

import net.landerex.spectrite.combat.ModTiers;
import net.landerex.spectrite.network.GlintStyleMessage;
import net.landerex.spectrite.registry.ModBlockEntities;
import net.landerex.spectrite.registry.ModBlocks;
import net.landerex.spectrite.registry.ModCreativeTabs;
import net.landerex.spectrite.registry.ModEnchantments;
import net.landerex.spectrite.registry.ModEntities;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModLootModifiers;
import net.landerex.spectrite.registry.ModMenuTypes;
import net.landerex.spectrite.registry.ModMobEffects;
import net.landerex.spectrite.registry.ModParticleTypes;
import net.landerex.spectrite.registry.ModPotions;
import net.landerex.spectrite.registry.ModSounds;
import net.landerex.spectrite.registry.ModStructures;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Every register is attached to the mod event bus here; none of their
 * entries exist otherwise.
 */
@Mod("spectrite")
public class Spectrite {
    public Spectrite() {
        // Every register goes on the mod bus, not the game bus. Attaching only hooks a register
        // up; its entries get values later, when the bus fires registration, so a get on one
        // before then has nothing to return.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.REGISTRY.register(bus);
        ModItems.REGISTRY.register(bus);
        ModMobEffects.REGISTRY.register(bus);
        ModPotions.REGISTRY.register(bus);
        ModEnchantments.REGISTRY.register(bus);
        ModEntities.REGISTRY.register(bus);
        ModBlockEntities.REGISTRY.register(bus);
        ModMenuTypes.REGISTRY.register(bus);
        ModParticleTypes.REGISTRY.register(bus);
        ModSounds.REGISTRY.register(bus);
        ModCreativeTabs.REGISTRY.register(bus);
        ModLootModifiers.REGISTRY.register(bus);
        // ModStructures is attached through its own register method rather than a REGISTRY field.
        // StartTest therefore checks it apart from the other registers.
        ModStructures.register(bus);
        // The COMMON type makes Forge load this spec from the common file. Config.onLoad then
        // copies the values out.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // The listener goes on the same mod bus as the registers, so it fires during this mod's
        // setup.
        bus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Queued onto the main thread, as the client setup handlers do, because common setup runs
        // in parallel with other mods and these registries are not thread-safe.
        event.enqueueWork(() -> {
            ModPotions.registerBrewing();
            ModTiers.registerTierSorting();
            GlintStyleMessage.register();
        });
    }
}
