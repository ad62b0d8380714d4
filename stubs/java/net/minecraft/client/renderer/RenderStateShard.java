// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String f_110133_;
    private final Runnable setupState, clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.f_110133_ = name; this.setupState = setupState; this.clearState = clearState; }
    public void setupRenderState() { setupState.run(); }
    public void clearRenderState() { clearState.run(); }
    @Override public String toString() { return f_110133_; }

    private static final Runnable NONE = () -> {};
    protected static final ShaderStateShard f_173079_ = new ShaderStateShard("rendertype_armor_entity_glint");
    protected static final ShaderStateShard f_173081_ = new ShaderStateShard("rendertype_glint");
    protected static final ShaderStateShard f_173082_ = new ShaderStateShard("rendertype_glint_direct");
    protected static final ShaderStateShard f_173084_ = new ShaderStateShard("rendertype_entity_glint_direct");
    protected static final TransparencyStateShard f_110137_ = new TransparencyStateShard("glint_transparency");
    protected static final CullStateShard f_110110_ = new CullStateShard("no_cull");
    protected static final DepthTestStateShard f_110112_ = new DepthTestStateShard("==");
    protected static final LayeringStateShard f_110117_ = new LayeringStateShard("no_layering");
    protected static final LayeringStateShard f_110119_ = new LayeringStateShard("view_offset_z_layering");
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard("write_mask_state");

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setup, Runnable clear) { super("texture", setup, clear); }
        protected Optional<ResourceLocation> cutoutTexture() { return Optional.empty(); }
    }
    public static class TextureStateShard extends EmptyTextureStateShard {
        private final Optional<ResourceLocation> texture;
        private final boolean blur, mipmap;
        /**
         * Setup and clear do nothing here; the game's texture shard binds the texture as shader
         * texture 0 and sets its blur and mipmap filtering.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super(NONE, NONE); this.texture = Optional.of(texture); this.blur = blur; this.mipmap = mipmap; }
        @Override protected Optional<ResourceLocation> cutoutTexture() { return texture; }
        @Override public String toString() { return f_110133_ + "[" + texture + "(blur=" + blur + ", mipmap=" + mipmap + ")]"; }
    }
    public static class TexturingStateShard extends RenderStateShard {
        public TexturingStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
    }
    /**
     * Shards of these six kinds run nothing on setup or clear here. The game's set GL and shader
     * state: the shader, blending, culling, the depth function, the view offset and the write
     * mask.
     */
    public static class ShaderStateShard extends RenderStateShard { ShaderStateShard(String name) { super(name, NONE, NONE); } }
    public static class TransparencyStateShard extends RenderStateShard { TransparencyStateShard(String name) { super(name, NONE, NONE); } }
    public static class CullStateShard extends RenderStateShard { CullStateShard(String name) { super(name, NONE, NONE); } }
    public static class DepthTestStateShard extends RenderStateShard { DepthTestStateShard(String name) { super(name, NONE, NONE); } }
    public static class LayeringStateShard extends RenderStateShard { LayeringStateShard(String name) { super(name, NONE, NONE); } }
    public static class WriteMaskStateShard extends RenderStateShard { WriteMaskStateShard(String name) { super(name, NONE, NONE); } }
}
