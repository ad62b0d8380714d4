// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7122_(int u, int v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();
    void m_7404_(int r, int g, int b, int a);
    void m_141991_();

    default void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        m_5483_(x, y, z); m_85950_(r, g, b, a); m_7421_(u, v); m_86008_(overlay); m_85969_(light); m_5601_(nx, ny, nz); m_5752_();
    }
    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F)); }
    default VertexConsumer m_85969_(int packed) { return m_7120_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }
    default VertexConsumer m_86008_(int packed) { return m_7122_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { Vector4f v = m.transform(new Vector4f(x, y, z, 1.0F)); return m_5483_(v.x(), v.y(), v.z()); }

    // Forge's IForgeVertexConsumer.putBulkData: one vertex call per quad vertex (BLOCK layout, 8 ints each).
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay, boolean readExistingColor) {
        // Unlike Forge, this uses only the given light and the quad face's normal. It ignores
        // baked light and baked normals stored in the vertex data, which Forge's putBulkData
        // applies.
        int[] d = quad.m_111303_();
        Direction dir = quad.m_111306_();
        Vector3f n = pose.m_252943_().transform(dir == null ? new Vector3f(0, 1, 0) : new Vector3f(dir.getStepX(), dir.getStepY(), dir.getStepZ()));
        for (int i = 0; i + 8 <= d.length; i += 8) {
            Vector4f p = pose.m_252922_().transform(new Vector4f(Float.intBitsToFloat(d[i]), Float.intBitsToFloat(d[i + 1]), Float.intBitsToFloat(d[i + 2]), 1.0F));
            float cr = r, cg = g, cb = b;
            if (readExistingColor) { int c = d[i + 3]; cr *= (c & 255) / 255.0F; cg *= (c >> 8 & 255) / 255.0F; cb *= (c >> 16 & 255) / 255.0F; }
            m_5954_(p.x(), p.y(), p.z(), cr, cg, cb, a, Float.intBitsToFloat(d[i + 4]), Float.intBitsToFloat(d[i + 5]), overlay, light, n.x(), n.y(), n.z());
        }
    }
}
