// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public abstract class RenderType extends RenderStateShard {
    // Every batch drawn through end(): the type, its vertices and the glint state while drawing.
    public static final List<Draw> DRAWS = new ArrayList<>();
    public record Draw(RenderType type, List<BufferBuilder.Vertex> vertices, float glintAlpha, Matrix4f textureMatrix) {}

    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;

    /**
     * affectsCrumbling and sortOnUpload are ignored here, while the game keeps both on the type.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format; this.mode = mode; this.bufferSize = bufferSize;
    }

    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public int m_110507_() { return bufferSize; }
    public VertexFormat m_110508_() { return format; }
    public VertexFormat.Mode m_173186_() { return mode; }
    public String name() { return f_110133_; }
    // Stand-in lookup: the texture of the type's state, or null.
    public ResourceLocation texture() { return null; }

    /**
     * Nothing is uploaded or drawn here: the batch's vertices are copied into DRAWS between setup
     * and clear, and the sorting argument is unused. The game instead ends the builder, sorts it
     * when sortOnUpload is set and draws it with the bound shader.
     */
    public void m_276775_(BufferBuilder builder, VertexSorting sorting) {
        if (!builder.building) return;
        setupRenderState();
        DRAWS.add(new Draw(this, new ArrayList<>(builder.vertices), RenderSystem.getShaderGlintAlpha(), new Matrix4f(RenderSystem.getTextureMatrix())));
        clearRenderState();
        builder.clear();
    }

    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
    /**
     * Each type made here carries only its texture shard. The game's entity and glint types also
     * set their own shader, transparency and cull shards, among others.
     */
    private static RenderType entity(String name, ResourceLocation texture, VertexFormat format) {
        return CACHE.computeIfAbsent(name + "|" + texture, k -> m_173215_(name, format, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173290_(texture == null ? null : new TextureStateShard(texture, false, false)).m_110691_(false)));
    }
    private static RenderType entity(String name, ResourceLocation texture) { return entity(name, texture, DefaultVertexFormat.f_85812_); }

    public static RenderType m_110446_(ResourceLocation t) { return entity("entity_solid", t); }
    public static RenderType m_110452_(ResourceLocation t) { return entity("entity_cutout", t); }
    public static RenderType m_110458_(ResourceLocation t) { return entity("entity_cutout_no_cull", t); }
    public static RenderType m_110448_(ResourceLocation t) { return entity("entity_cutout_no_cull_z_offset", t); }
    public static RenderType m_110473_(ResourceLocation t) { return entity("entity_translucent", t); }
    public static RenderType entityTranslucentCull(ResourceLocation t) { return entity("entity_translucent_cull", t); }
    public static RenderType itemEntityTranslucentCull(ResourceLocation t) { return entity("item_entity_translucent_cull", t); }
    public static RenderType m_234338_(ResourceLocation t) { return entity("entity_translucent_emissive", t); }
    public static RenderType m_110488_(ResourceLocation t) { return entity("eyes", t); }
    public static RenderType m_110431_(ResourceLocation t) { return entity("armor_cutout_no_cull", t); }
    private static final ResourceLocation GLINT_ITEM = new ResourceLocation("textures/misc/enchanted_glint_item.png");
    private static final ResourceLocation GLINT_ENTITY = new ResourceLocation("textures/misc/enchanted_glint_entity.png");
    public static RenderType armorEntityGlint() { return entity("armor_entity_glint", GLINT_ENTITY, DefaultVertexFormat.f_85817_); }
    public static RenderType m_110487_() { return entity("glint_translucent", GLINT_ITEM, DefaultVertexFormat.f_85817_); }
    public static RenderType m_110490_() { return entity("glint", GLINT_ITEM, DefaultVertexFormat.f_85817_); }
    public static RenderType m_110493_() { return entity("glint_direct", GLINT_ITEM, DefaultVertexFormat.f_85817_); }
    public static RenderType m_110496_() { return entity("entity_glint", GLINT_ENTITY, DefaultVertexFormat.f_85817_); }
    public static RenderType m_110499_() { return entity("entity_glint_direct", GLINT_ENTITY, DefaultVertexFormat.f_85817_); }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;
        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort, CompositeState state) {
            super(name, format, mode, bufferSize, crumbling, sort, () -> state.states.forEach(RenderStateShard::setupRenderState), () -> state.states.forEach(RenderStateShard::clearRenderState));
            this.state = state;
        }
        @Override public ResourceLocation texture() { return state.textureState == null ? null : state.textureState.cutoutTexture().orElse(null); }
        @Override public String toString() { return "RenderType[" + f_110133_ + ":" + state + "]"; }
    }

    public static final class CompositeState {
        final EmptyTextureStateShard textureState;
        final List<RenderStateShard> states;
        private CompositeState(EmptyTextureStateShard texture, List<RenderStateShard> states) { this.textureState = texture; this.states = states; }
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }
        @Override public String toString() { return "CompositeState[" + states + "]"; }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture;
            private final List<RenderStateShard> states = new ArrayList<>();
            private CompositeStateBuilder add(RenderStateShard s) { if (s != null) states.add(s); return this; }
            public CompositeStateBuilder m_173290_(EmptyTextureStateShard s) { texture = s; return add(s); }
            public CompositeStateBuilder m_173292_(ShaderStateShard s) { return add(s); }
            public CompositeStateBuilder m_110685_(TransparencyStateShard s) { return add(s); }
            public CompositeStateBuilder m_110663_(DepthTestStateShard s) { return add(s); }
            public CompositeStateBuilder m_110661_(CullStateShard s) { return add(s); }
            public CompositeStateBuilder m_110669_(LayeringStateShard s) { return add(s); }
            public CompositeStateBuilder m_110683_(TexturingStateShard s) { return add(s); }
            public CompositeStateBuilder m_110687_(WriteMaskStateShard s) { return add(s); }
            /**
             * The outline flag is ignored here; in the game it decides whether the type takes part
             * in the entity outline pass.
             */
            public CompositeState m_110691_(boolean outline) { return new CompositeState(texture, List.copyOf(states)); }
        }
    }
}
