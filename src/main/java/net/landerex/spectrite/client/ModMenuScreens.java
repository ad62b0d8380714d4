/*
 * Attaches screens to the spectrite anvil and double chest menu types during client setup.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.registry.ModMenuTypes;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModMenuScreens {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers both calls to the work queued after parallel setup, instead of
        // running them inside this handler.
        event.enqueueWork(() -> {
            // Each call pairs a menu type from ModMenuTypes with a lambda that builds its screen
            // from the menu, inventory and title.
            MenuScreens.m_96206_(
                    ModMenuTypes.SPECTRITE_ANVIL.get(),
                    (menu, inventory, title) -> new SpectriteAnvilScreen(menu, inventory, title)
            );
            MenuScreens.m_96206_(
                    ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get(),
                    (menu, inv, title) -> new SpectriteChestScreen(menu, inv, title)
            );
        });
    }
}
