// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

public class VertexMultiConsumer {
    public static VertexConsumer m_86168_(VertexConsumer first, VertexConsumer second) { return new Double(first, second); }

    static class Double implements VertexConsumer {
        private final VertexConsumer first, second;
        Double(VertexConsumer first, VertexConsumer second) {
            if (first == second) throw new IllegalArgumentException("Duplicate delegates");
            this.first = first; this.second = second;
        }
        @Override public VertexConsumer m_5483_(double x, double y, double z) { first.m_5483_(x, y, z); second.m_5483_(x, y, z); return this; }
        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { first.m_6122_(r, g, b, a); second.m_6122_(r, g, b, a); return this; }
        @Override public VertexConsumer m_7421_(float u, float v) { first.m_7421_(u, v); second.m_7421_(u, v); return this; }
        @Override public VertexConsumer m_7122_(int u, int v) { first.m_7122_(u, v); second.m_7122_(u, v); return this; }
        @Override public VertexConsumer m_7120_(int u, int v) { first.m_7120_(u, v); second.m_7120_(u, v); return this; }
        @Override public VertexConsumer m_5601_(float x, float y, float z) { first.m_5601_(x, y, z); second.m_5601_(x, y, z); return this; }
        @Override public void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int o, int l, float nx, float ny, float nz) {
            first.m_5954_(x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz); second.m_5954_(x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz);
        }
        @Override public void m_5752_() { first.m_5752_(); second.m_5752_(); }
        @Override public void m_7404_(int r, int g, int b, int a) { first.m_7404_(r, g, b, a); second.m_7404_(r, g, b, a); }
        @Override public void m_141991_() { first.m_141991_(); second.m_141991_(); }
    }
}
