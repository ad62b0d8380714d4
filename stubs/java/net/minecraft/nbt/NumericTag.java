// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    protected NumericTag(Number value, byte id) { this.value = value; this.id = id; }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public byte getAsByte() { return value.byteValue(); }
    @Override public byte getId() { return id; }
    @Override public Tag copy() { return this; }
    /**
     * Plain number for every type; the game's text adds suffixes like 1b or 5L.
     */
    @Override public String getAsString() { return value.toString(); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return getAsString(); }
}
