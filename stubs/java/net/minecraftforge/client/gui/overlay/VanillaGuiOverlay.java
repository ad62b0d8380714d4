// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health");

    private final NamedGuiOverlay type;
    VanillaGuiOverlay(String id) { this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id)); }
    public NamedGuiOverlay type() { return type; }
}
