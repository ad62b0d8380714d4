// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    protected RegisterColorHandlersEvent() {}

    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;
        /**
         * The block colors argument is ignored; Forge keeps it for getBlockColors.
         */
        public Item(ItemColors itemColors, BlockColors blockColors) { this.itemColors = itemColors; }
        public void register(ItemColor itemColor, ItemLike... items) { itemColors.m_92689_(itemColor, items); }
    }
}
