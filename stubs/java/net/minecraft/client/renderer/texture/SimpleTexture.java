// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation location;
    public SimpleTexture(ResourceLocation location) { this.location = location; }
    // Stand-in lookup of the image file it was made from.
    public ResourceLocation location() { return location; }
}
