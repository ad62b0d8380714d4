// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;
    private final int integerSize;

    public VertexFormat(String name, int integerSize) { this.name = name; this.integerSize = integerSize; }
    public int m_86017_() { return integerSize; }
    @Override public String toString() { return name; }

    public enum Mode { QUADS }
}
