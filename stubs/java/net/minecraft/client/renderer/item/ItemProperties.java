// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) { PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, property); }
    /**
     * Only item-registered properties are found here, where Minecraft first checks its generic and
     * damage properties.
     */
    public static ItemPropertyFunction getProperty(Item item, ResourceLocation name) { Map<ResourceLocation, ItemPropertyFunction> m = PROPERTIES.get(item); return m == null ? null : m.get(name); }
}
