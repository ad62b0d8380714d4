// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private final BufferBuilder builder = new BufferBuilder(256);
    public void m_85914_() { builder.clear(); }
}
