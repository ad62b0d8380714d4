// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long v) { super(v, TAG_LONG); }
    public static LongTag valueOf(long v) { return new LongTag(v); }
}
