/*
 * Sets up client-side item-model properties so the three spectrite bows show their draw state and
 * the two spectrite shields show blocking, and narrows the field of view while a spectrite bow is
 * drawn. The registrations are queued with enqueueWork during client setup, so they run on the
 * main thread rather than on the parallel setup thread. FovHandler listens on the default Forge
 * bus, while the outer class listens on the mod bus.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.item.DiamondSpectriteBowItem;
import net.landerex.spectrite.item.NetheriteSpectriteBowItem;
import net.landerex.spectrite.item.SpectriteBowItem;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpectriteBowClientHandler {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            registerBowProperties(ModItems.DIAMOND_SPECTRITE_BOW.get());
            registerBowProperties(ModItems.NETHERITE_SPECTRITE_BOW.get());
            registerBowProperties(ModItems.SPECTRITE_BOW.get());
            registerShieldProperties(ModItems.DIAMOND_SPECTRITE_SHIELD.get());
            registerShieldProperties(ModItems.SPECTRITE_SHIELD.get());
        });
    }

    private static void registerBowProperties(Item bow) {
        // pull is the draw amount: stack.m_41779_() minus entity.m_21212_(), over 20, so a
        // difference of 10 gives 0.5. It is 0 when m_21211_ is some other stack, compared by
        // reference and not by contents.
        ItemProperties.register(bow, ResourceLocation.fromNamespaceAndPath("minecraft", "pull"), (stack, level, entity, seed) -> {
            if (entity == null) {
                return 0.0f;
            }
            return entity.m_21211_() != stack ? 0.0f : (stack.m_41779_() - entity.m_21212_()) / 20.0f;
        });
        // pulling is 1 only while the entity is using this very stack, otherwise 0.
        ItemProperties.register(bow, ResourceLocation.fromNamespaceAndPath("minecraft", "pulling"),
                (stack, level, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0f : 0.0f);
    }

    private static void registerShieldProperties(Item shield) {
        // 1 while the entity is using this shield, otherwise 0.
        ItemProperties.register(shield, ResourceLocation.fromNamespaceAndPath("minecraft", "blocking"),
                (stack, level, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0f : 0.0f);
    }

    /**
     * Narrows the field of view while the player draws a spectrite bow, by up
     * to 15% at full draw.
     */
    @Mod.EventBusSubscriber(modid = "spectrite", value = Dist.CLIENT)
    public static class FovHandler {
        @SubscribeEvent
        public static void onComputeFov(ComputeFovModifierEvent event) {
            Player player = event.getPlayer();
            // Nothing changes unless the player is using an item and that item is one of the three
            // bow classes.
            if (!player.m_6117_()) {
                return;
            }
            ItemStack useStack = player.m_21211_();
            if (!(useStack.m_41720_() instanceof DiamondSpectriteBowItem)
                    && !(useStack.m_41720_() instanceof SpectriteBowItem)
                    && !(useStack.m_41720_() instanceof NetheriteSpectriteBowItem)) {
                return;
            }
            // Draw time over 20, capped at 1 and then squared: 10 ticks gives power 0.5, zoom 0.25
            // and a modifier of 1 - 0.0375 = 0.9625 times the current one.
            float power = player.m_21252_() / 20.0f;
            power = Math.min(power, 1.0f);
            float zoom = power * power;
            event.setNewFovModifier(event.getFovModifier() * (1.0f - zoom * 0.15f));
        }
    }
}
