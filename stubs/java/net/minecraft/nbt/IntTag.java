// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int v) { super(v, TAG_INT); }
    public static IntTag valueOf(int v) { return new IntTag(v); }
}
