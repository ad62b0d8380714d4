// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import java.util.SortedMap;

public class RenderBuffers {
    private final SortedMap<RenderType, BufferBuilder> f_110093_ = new Object2ObjectLinkedOpenHashMap<>();
    private final MultiBufferSource.BufferSource bufferSource;

    public RenderBuffers() {
        // Only nine types get fixed builders here; the game's constructor fixes many more, such as
        // the solid block, bed, chest and sign sheets.
        put(Sheets.cutoutBlockSheet()); put(Sheets.translucentCullBlockSheet()); put(Sheets.m_110791_());
        put(RenderType.armorEntityGlint()); put(RenderType.m_110490_()); put(RenderType.m_110493_());
        put(RenderType.m_110487_()); put(RenderType.m_110496_()); put(RenderType.m_110499_());
        bufferSource = MultiBufferSource.immediateWithBuffers(f_110093_, new BufferBuilder(256));
    }
    private void put(RenderType type) { f_110093_.put(type, new BufferBuilder(type.m_110507_())); }
    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }
}
