// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double v) { super(v, TAG_DOUBLE); }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
}
