// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft;

/**
 * values() and ordinals cover only these twelve constants, while the game's enum has twenty-two.
 */
public enum ChatFormatting {
    DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55),
    BOLD('l', null), ITALIC('o', null),
    RESET('r', null);

    private final char code;
    private final Integer color;
    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }
    public Integer getColor() { return color; }
    public boolean isColor() { return color != null; }
    @Override public String toString() { return "\u00a7" + code; }
}
