// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(v, TAG_BYTE); }
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
}
