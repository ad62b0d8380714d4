// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float v) { super(v, TAG_FLOAT); }
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
}
