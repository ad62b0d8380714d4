// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.ComponentContents;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(new LiteralContents(text)); }
    static MutableComponent m_237115_(String key) { return m_237110_(key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, null, args)); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    ComponentContents getContents();
    Style getStyle();
    List<Component> getSiblings();
    MutableComponent copy();
    /** The text with translations resolved through Language, siblings appended. */
    String getString();
}
