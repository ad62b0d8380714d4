// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private ShortTag(short v) { super(v, TAG_SHORT); }
    public static ShortTag valueOf(short v) { return new ShortTag(v); }
}
