/*
 * Gives the Spectrite wither skeleton skull an animated texture. Its model is registered from the
 * vanilla wither skeleton skull layer. Its entry in the skull renderer's type-to-texture map is
 * overwritten with the current animation frame, once after client setup and then at the end of
 * every client tick.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.block.SpectriteSkullType;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpectriteSkullModels {

    /** Animated frame textures for the Spectrite wither skeleton skull. */
    private static final ResourceLocation[] WITHER_SKELETON_FRAMES =
            SpectriteAnimatedTexture.frames("spectrite_wither_skeleton");

    @SubscribeEvent
    public static void registerModels(EntityRenderersEvent.CreateSkullModels event) {
        // Reuses the wither skeleton skull model layer; the texture is set separately.
        event.registerSkullModel(SpectriteSkullType.WITHER_SKELETON,
                new SkullModel(event.getEntityModelSet().m_171103_(ModelLayers.f_171219_)));
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers this first write to the main thread once setup finishes, so the map
        // has a frame for this skull type before any client tick has run.
        event.enqueueWork(SpectriteSkullModels::showCurrentFrame);
    }

    private static void showCurrentFrame() {
        // put replaces the previous frame for the same skull type, so the map keeps a single entry
        // for it that always points at the latest frame.
        SkullBlockRenderer.f_112519_.put(SpectriteSkullType.WITHER_SKELETON, SpectriteAnimatedTexture.current(WITHER_SKELETON_FRAMES));
    }

    /** Swaps in the current animation frame of the skull texture every client tick. */
    @Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class Animation {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // The client tick event fires for both the start and end phases; returning on start
            // keeps this to one update per tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            // Runs even with no loaded level.
            showCurrentFrame();
        }
    }
}
