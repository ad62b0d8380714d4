// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Stand-in: colour, bold and italic only. */
public class Style {
    public static final Style f_131099_ = new Style(null, null, null);
    private final TextColor color;
    private final Boolean bold, italic;

    private Style(TextColor color, Boolean bold, Boolean italic) { this.color = color; this.bold = bold; this.italic = italic; }
    public TextColor getColor() { return color; }
    public Style withColor(TextColor c) { return new Style(c, bold, italic); }
    public Style m_178520_(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
    public Style withBold(Boolean b) { return new Style(color, b, italic); }
    public Style m_131155_(Boolean i) { return new Style(color, bold, i); }
    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.isColor()) return withColor(TextColor.fromLegacyFormat(f));
        if (f == ChatFormatting.BOLD) return withBold(true);
        if (f == ChatFormatting.ITALIC) return m_131155_(true);
        return this;
    }
    /** Values set on this style win over the parent's. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold, italic != null ? italic : parent.italic);
    }
    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(s.color, color) && java.util.Objects.equals(s.bold, bold) && java.util.Objects.equals(s.italic, italic);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, bold, italic); }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}"; }
}
