// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    // The item's extensions, from its initializeClient (as Forge does when the item is made on a client).
    static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }
    static IClientItemExtensions of(Item item) {
        synchronized (Cache.BY_ITEM) {
            return Cache.BY_ITEM.computeIfAbsent(item, i -> { IClientItemExtensions[] out = {DEFAULT}; i.initializeClient(e -> out[0] = e); return out[0]; });
        }
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return Minecraft.m_91087_().getItemRenderer().getBlockEntityRenderer(); }

    final class Cache { static final Map<Item, IClientItemExtensions> BY_ITEM = new WeakHashMap<>(); }
}
