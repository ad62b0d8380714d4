/*
 * At client setup, registers a spectrite:time item property on each entry of the mod's item
 * registry. Its value comes from the shared animation frame index, so item models can switch
 * textures by frame.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

/** Registers a time property on every mod item, driven by the shared animation frame. */
@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpectriteItemTimeProperty {
    private static final ResourceLocation TIME =
            ResourceLocation.fromNamespaceAndPath("spectrite", "time");

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is queued to run on the main thread after the parallel setup step.
        event.enqueueWork(() -> {
            for (RegistryObject<Item> item : ModItems.REGISTRY.getEntries()) {
                ItemProperties.register(item.get(), TIME,
                        (stack, level, entity, seed) -> SpectriteAnimatedTexture.index() / (float) SpectriteAnimatedTexture.FRAME_COUNT);
            }
        });
    }
}
