// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    public void m_118495_(ResourceLocation location, AbstractTexture texture) { byPath.put(location, texture); }
    public AbstractTexture getTexture(ResourceLocation location) { return byPath.computeIfAbsent(location, SimpleTexture::new); }
}
