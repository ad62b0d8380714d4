// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85811_ = new VertexFormat("BLOCK", 8);
    public static final VertexFormat f_85812_ = new VertexFormat("NEW_ENTITY", 9);
    public static final VertexFormat f_85813_ = new VertexFormat("PARTICLE", 7);
    public static final VertexFormat f_85817_ = new VertexFormat("POSITION_TEX", 5);
}
