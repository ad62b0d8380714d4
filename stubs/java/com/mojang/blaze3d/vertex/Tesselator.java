// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder(256);
    public static Tesselator getInstance() { return INSTANCE; }
    public BufferBuilder getBuilder() { return builder; }
    public void m_85914_() { builder.clear(); }
}
