// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4,
         TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;
    int TAG_ANY_NUMERIC = 99;

    byte getId();
    Tag copy();
    String getAsString();
}
