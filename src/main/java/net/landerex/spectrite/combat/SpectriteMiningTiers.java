/*
 * Caps mining speed at 1.0 on Spectrite sand and on the Spectrite and diamond ladders when the
 * held tiered tool's level is below 3. Other blocks and items that are not tiered keep their
 * normal speed.
 */
package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModBlocks;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteMiningTiers {

    /**
     * Tool tier level below which Spectrite sand and the ladders are mined at a capped speed.
     */
    private static final int DIAMOND_LEVEL = 3;

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        BlockState state = event.getState();
        if (!state.m_60713_(ModBlocks.SPECTRITE_SAND.get())
                && !state.m_60713_(ModBlocks.SPECTRITE_LADDER.get())
                && !state.m_60713_(ModBlocks.DIAMOND_LADDER.get())) return;
        ItemStack tool = event.getEntity().m_21205_();
        if (!(tool.m_41720_() instanceof TieredItem tiered)) return;
        if (tiered.m_43314_().m_6604_() < DIAMOND_LEVEL) {
            // Math.min keeps a speed that is already below 1.0 instead of raising it to 1.0.
            event.setNewSpeed(Math.min(event.getNewSpeed(), 1.0F));
        }
    }
}
