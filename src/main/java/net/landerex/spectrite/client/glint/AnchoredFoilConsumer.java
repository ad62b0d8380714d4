/*
 * Splits one vertex stream between an item consumer and a glint consumer. Whole quads reach
 * putBulkData. There the item side gets the quad unchanged, and the glint side gets a rewritten
 * copy built by anchor and held in a static cache shared by every instance. All per-vertex and
 * finishing calls go to both sides unchanged.
 */
package net.landerex.spectrite.client.glint;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Feeds everything into both {@code item} and {@code glint}. Quads sent to {@code glint} are
 * replaced by copies whose UVs are relative to their sprite's origin, so the glint pattern is
 * anchored to the sprite rather than to its position in the atlas. Raw vertices pass through as-is.
 */
@OnlyIn(Dist.CLIENT)
public final class AnchoredFoilConsumer implements VertexConsumer {
    /**
     * Weak keys let a cached copy be dropped once its source quad is no longer referenced
     * elsewhere. Until then, each distinct quad is rewritten once and reused on later draws.
     */
    private static final Map<BakedQuad, BakedQuad> ANCHORED = new WeakHashMap<>();

    private final VertexConsumer glint;
    private final VertexConsumer item;

    public AnchoredFoilConsumer(VertexConsumer glint, VertexConsumer item) {
        this.glint = glint;
        this.item = item;
    }

    @Override
    public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int packedLight, int packedOverlay, boolean readExistingColor) {
        // The item side gets the quad as given, so its atlas UVs are untouched.
        item.putBulkData(pose, quad, r, g, b, a, packedLight, packedOverlay, readExistingColor);
        glint.putBulkData(pose, ANCHORED.computeIfAbsent(quad, AnchoredFoilConsumer::anchor), r, g, b, a, packedLight, packedOverlay, readExistingColor);
    }

    /** Shifts each vertex's u/v so it starts at the quad's sprite origin instead of its atlas position. */
    private static BakedQuad anchor(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.m_173410_();
        // Cloned so the shift does not alter the array still held by the original quad, which the
        // item side draws from.
        int[] data = quad.m_111303_().clone();
        int uvStride = DefaultVertexFormat.f_85811_.m_86017_();
        // Dividing the array length by the stride gives the vertex count. Within each vertex, the
        // ints at offsets 4 and 5 are read and written as raw float bits. For example, a u of 0.53
        // with a sprite value of 0.5 becomes 0.03.
        for (int v = 0; v < data.length / uvStride; v++) {
            int idx = v * uvStride + 4;
            data[idx] = Float.floatToRawIntBits(Float.intBitsToFloat(data[idx]) - sprite.m_118409_());
            data[idx + 1] = Float.floatToRawIntBits(Float.intBitsToFloat(data[idx + 1]) - sprite.m_118411_());
        }
        // The copy keeps the original sprite and the other quad fields, so only the UVs differ.
        return new BakedQuad(data, quad.m_111305_(), quad.m_111306_(), sprite, quad.m_111307_());
    }

    /**
     * Raw vertices are mirrored without anchoring. Returning this keeps chained calls on the
     * combined consumer instead of on one side.
     */
    @Override
    public VertexConsumer m_5483_(double x, double y, double z) { glint.m_5483_(x, y, z); item.m_5483_(x, y, z); return this; }
    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) { glint.m_6122_(r, g, b, a); item.m_6122_(r, g, b, a); return this; }
    @Override
    public VertexConsumer m_7421_(float u, float v) { glint.m_7421_(u, v); item.m_7421_(u, v); return this; }
    @Override
    public VertexConsumer m_7122_(int u, int v) { glint.m_7122_(u, v); item.m_7122_(u, v); return this; }
    @Override
    public VertexConsumer m_7120_(int u, int v) { glint.m_7120_(u, v); item.m_7120_(u, v); return this; }
    @Override
    public VertexConsumer m_5601_(float x, float y, float z) { glint.m_5601_(x, y, z); item.m_5601_(x, y, z); return this; }

    @Override
    public void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int packedOverlay, int packedLight, float nx, float ny, float nz) {
        glint.m_5954_(x, y, z, r, g, b, a, u, v, packedOverlay, packedLight, nx, ny, nz);
        item.m_5954_(x, y, z, r, g, b, a, u, v, packedOverlay, packedLight, nx, ny, nz);
    }
    @Override
    public void m_5752_() { glint.m_5752_(); item.m_5752_(); }
    @Override
    public void m_7404_(int x, int y, int z, int w) { glint.m_7404_(x, y, z, w); item.m_7404_(x, y, z, w); }
    @Override
    public void m_141991_() { glint.m_141991_(); item.m_141991_(); }
}
