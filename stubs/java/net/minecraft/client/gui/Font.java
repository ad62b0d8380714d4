// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// No glyphs: every character is 6 pixels wide.
public class Font {
    public int m_92852_(Component text) { return text.getString().length() * 6; }
}
