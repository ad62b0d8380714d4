// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;
    private boolean initialized;

    protected Screen(Component title) { this.f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.font; f_96543_ = width; f_96544_ = height;
        if (initialized) { children.clear(); m_7522_(null); }
        m_7856_();
        initialized = true;
    }
    public void m_6574_(Minecraft minecraft, int width, int height) { m_6575_(minecraft, width, height); }
    protected void m_7856_() {}
    public void tick() {}
    public void removed() {}
    public void onClose() { f_96541_.setScreen(null); }

    protected <T extends GuiEventListener> T m_7787_(T widget) { children.add(widget); return widget; }
    public void m_7522_(GuiEventListener listener) {
        if (focused != null) focused.setFocused(false);
        if (listener != null) listener.setFocused(true);
        focused = listener;
    }
    protected void m_264313_(GuiEventListener listener) { m_7522_(listener); }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // This key always calls onClose here, with no shouldCloseOnEsc check, and no key moves
        // focus between widgets as the game's Tab and arrow navigation does.
        if (key == 256) { onClose(); return true; }
        return focused != null && focused.m_7933_(key, scanCode, modifiers);
    }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    /**
     * Always the translucent gradient here; the game draws the dirt background when no level is
     * loaded.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.fillGradient(0, 0, f_96543_, f_96544_, -1072689136, -804253680); }
}
