// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new HashMap<>();

    public int m_92676_(ItemStack stack, int tintIndex) { ItemColor c = itemColors.get(stack.m_41720_()); return c == null ? -1 : c.getColor(stack, tintIndex); }
    public void m_92689_(ItemColor color, ItemLike... items) { for (ItemLike i : items) itemColors.put(i.asItem(), color); }
}
