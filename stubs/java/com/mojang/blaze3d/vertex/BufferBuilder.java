// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

// Records every finished vertex in 'vertices'.
public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    public boolean building;
    public VertexFormat.Mode mode;
    public VertexFormat format;
    private Vertex current = new Vertex();
    private int[] defaultColor;

    /**
     * The capacity is ignored and vertices go into a growing list, where Minecraft allocates a
     * byte buffer of that size.
     */
    public BufferBuilder(int capacity) {}

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true; this.mode = mode; this.format = format;
    }
    public void clear() { vertices.clear(); building = false; current = new Vertex(); }

    @Override public VertexConsumer m_5483_(double x, double y, double z) { current.x = (float) x; current.y = (float) y; current.z = (float) z; return this; }
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { current.color = new int[] {r, g, b, a}; return this; }
    @Override public VertexConsumer m_7421_(float u, float v) { current.u = u; current.v = v; return this; }
    @Override public VertexConsumer m_7122_(int u, int v) { current.overlay = u | v << 16; return this; }
    @Override public VertexConsumer m_7120_(int u, int v) { current.light = u | v << 16; return this; }
    @Override public VertexConsumer m_5601_(float x, float y, float z) { current.nx = x; current.ny = y; current.nz = z; return this; }
    @Override public void m_5752_() { if (defaultColor != null) current.color = defaultColor.clone(); vertices.add(current); current = new Vertex(); }
    @Override public void m_7404_(int r, int g, int b, int a) { defaultColor = new int[] {r, g, b, a}; }
    @Override public void m_141991_() { defaultColor = null; }

    public static final class Vertex {
        public float x, y, z, u, v, nx, ny, nz;
        public int[] color = {255, 255, 255, 255};
        public int overlay, light;
    }
}
