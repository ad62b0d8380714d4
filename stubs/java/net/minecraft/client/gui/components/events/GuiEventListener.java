// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_7933_(int key, int scanCode, int modifiers) { return false; }
    void setFocused(boolean focused);
    boolean isFocused();
}
