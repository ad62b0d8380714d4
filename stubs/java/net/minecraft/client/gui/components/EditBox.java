// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class EditBox implements Renderable, GuiEventListener {
    private final Font font;
    public int x, y, width, height;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true, canLoseFocus = true, isEditable = true, focused, visible = true;
    private int textColor = 14737632, textColorUneditable = 7368816;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { this.font = font; this.x = x; this.y = y; this.width = width; this.height = height; }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    /**
     * Empty here; the game's tick advances the counter that makes the cursor blink.
     */
    public void m_94120_() {}
    public void m_94144_(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; onValueChange(value); }
    public String m_94155_() { return value; }
    public void m_94199_(int length) { maxLength = length; if (value.length() > length) { value = value.substring(0, length); onValueChange(value); } }
    public void m_94182_(boolean bordered) { this.bordered = bordered; }
    public void m_94202_(int color) { textColor = color; }
    public void m_94205_(int color) { textColorUneditable = color; }
    public void m_94190_(boolean canLoseFocus) { this.canLoseFocus = canLoseFocus; }
    public void m_94186_(boolean editable) { isEditable = editable; }
    @Override public void setFocused(boolean focused) { if (canLoseFocus || focused) this.focused = focused; }
    @Override public boolean isFocused() { return focused; }
    public boolean m_94204_() { return visible && focused && isEditable; }
    private void onValueChange(String text) { if (responder != null) responder.accept(text); }

    // Backspace edits; other keys are left to the screen (typing goes through setValue in the stand-in).
    @Override public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!m_94204_() || key != 259) return false;
        if (isEditable && !value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        // Only the outer border is filled here; the game also fills the inner area black and draws
        // just the part of the value that fits, with a cursor.
        if (bordered) graphics.fill(x - 1, y - 1, x + width + 1, y + height + 1, focused ? -1 : -6250336);
        graphics.m_280614_(font, Component.m_237113_(value), bordered ? x + 4 : x, bordered ? y + (height - 8) / 2 : y, isEditable ? textColor : textColorUneditable, true);
    }
}
