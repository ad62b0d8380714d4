// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    static BufferSource immediateWithBuffers(Map<RenderType, BufferBuilder> fixed, BufferBuilder builder) { return new BufferSource(builder, fixed); }

    VertexConsumer m_6299_(RenderType type);

    // Records per RenderType: 'requested' lists every getBuffer call in order, 'buffers' the builder of each type.
    class BufferSource implements MultiBufferSource {
        protected final Map<RenderType, BufferBuilder> fixedBuffers;
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        public final List<RenderType> requested = new ArrayList<>();

        /**
         * Here the builder argument is dropped and each type gets a builder of its own. The game
         * shares that builder among non-fixed types and ends the previous batch when the requested
         * type changes.
         */
        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) { this.fixedBuffers = fixedBuffers; }

        @Override public VertexConsumer m_6299_(RenderType type) {
            requested.add(type);
            BufferBuilder b = buffers.computeIfAbsent(type, t -> fixedBuffers.getOrDefault(t, new BufferBuilder(t.m_110507_())));
            if (!b.building) b.m_166779_(type.m_173186_(), type.m_110508_());
            return b;
        }
        public void endBatch() { new ArrayList<>(buffers.keySet()).forEach(this::m_109912_); }
        public void m_109912_(RenderType type) { BufferBuilder b = buffers.get(type); if (b != null) type.m_276775_(b, RenderSystem.getVertexSorting()); }
    }
}
