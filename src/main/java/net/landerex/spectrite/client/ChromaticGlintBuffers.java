/*
 * Wraps an entity's buffer source so that the body parts of a chromatic-tier mob get an extra
 * glint pass. Callers pair begin with finish. begin pushes onto DRAWING either the new wrapper or
 * null, and finish pops one entry, so the stack stays balanced even when nothing was wrapped. The
 * static current blocks a second wrapper while one is live, which is what lets all wrappers use
 * the one static GLINT builder. plain and forLayer let the crown and the non-body layers bypass
 * the wrapper entirely.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;

import java.util.ArrayList;
import java.util.List;

import net.landerex.spectrite.client.glint.SpectriteRenderTypes;
import net.landerex.spectrite.combat.ChromaticMobs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.DolphinCarryingItemLayer;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.entity.layers.FoxHeldItemLayer;
import net.minecraft.client.renderer.entity.layers.IronGolemFlowerLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.MushroomCowMushroomLayer;
import net.minecraft.client.renderer.entity.layers.PandaHoldsItemLayer;
import net.minecraft.client.renderer.entity.layers.ParrotOnShoulderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SnowGolemHeadLayer;
import net.minecraft.client.renderer.entity.layers.SpinAttackEffectLayer;
import net.minecraft.client.renderer.entity.layers.StuckInBodyLayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Buffer source that paints a chromatic mob's parts with its animated glint.
 *
 * The wrapper is handed out by {@code begin} and closed by {@code finish}. Every quad-based entity part drawn through it
 * is also written into the shared {@code GLINT} builder; when the part's render type changes, the part is flushed and
 * the buffered glint is drawn right after it.
 */
@OnlyIn(Dist.CLIENT)
public final class ChromaticGlintBuffers implements MultiBufferSource {
    private static final BufferBuilder GLINT = new BufferBuilder(1536);
    private static final List<ChromaticGlintBuffers> DRAWING = new ArrayList<>();

    private static ChromaticGlintBuffers current;

    private final MultiBufferSource delegate;
    /**
     * True selects the chroma glint pair in glintFor; false selects the spectrite pair.
     */
    private final boolean chroma;
    /**
     * Multiplies the glint alpha during paint; a strength of 0.5 halves whatever alpha was set
     * before.
     */
    private final float strength;
    /**
     * Handed to SpectriteRenderTypes.setMobSpeed for the glint draw only, then reset to 1.0.
     */
    private final float speed;
    /**
     * The render type whose vertices are currently being copied into GLINT, or null between runs;
     * it is compared by reference, not by name.
     */
    private RenderType part;
    private RenderType glint;
    /**
     * Set by finish so that any later m_6299_ call on this wrapper goes straight to the delegate.
     */
    private boolean finished;

    private ChromaticGlintBuffers(MultiBufferSource delegate, boolean chroma, float strength, float speed) {
        this.delegate = delegate;
        this.chroma = chroma;
        this.strength = strength;
        this.speed = speed;
    }

    public static MultiBufferSource begin(Entity entity, MultiBufferSource delegate) {
        ChromaticGlintBuffers wrapped = null;
        // A new wrapper needs no live wrapper, a LivingEntity and m_20145_ false; tier NONE also
        // falls through to the plain delegate.
        if (current == null && entity instanceof LivingEntity living && !living.m_20145_()) {
            ChromaticMobs.Tier tier = ChromaticMobs.tierOf(living);
            if (tier != ChromaticMobs.Tier.NONE) {
                wrapped = new ChromaticGlintBuffers(delegate, tier == ChromaticMobs.Tier.CHROMA,
                        ChromaticMobs.glintStrength(living), ChromaticMobs.glintSpeed(living));
                current = wrapped;
            }
        }
        // The entry is pushed even when it is null, so the matching finish pops the right one.
        DRAWING.add(wrapped);
        return wrapped == null ? delegate : wrapped;
    }

    public static void finish() {
        if (DRAWING.isEmpty()) {
            return;
        }
        ChromaticGlintBuffers wrapped = DRAWING.remove(DRAWING.size() - 1);
        // Null entries need no paint. A wrapper flushes its last pending part here, because
        // m_6299_ only paints when a different type arrives.
        if (wrapped != null) {
            wrapped.paint();
            wrapped.finished = true;
            current = null;
        }
    }

    public static MultiBufferSource plain(MultiBufferSource buffers) {
        // Unwraps exactly one level; any other source comes back unchanged.
        return buffers instanceof ChromaticGlintBuffers wrapped ? wrapped.delegate : buffers;
    }

    public static MultiBufferSource forLayer(RenderLayer<?, ?> layer, MultiBufferSource buffers) {
        // Layers rejected by belongsToMob draw through the unwrapped source and get no glint.
        return belongsToMob(layer) ? buffers : plain(buffers);
    }

    /**
     * False for layers that draw held items, head items, carried blocks, stuck projectiles, passengers and effects
     * rather than the mob's own body; those are drawn without the glint.
     */
    private static boolean belongsToMob(Object layer) {
        return !(layer instanceof ItemInHandLayer)
                && !(layer instanceof CrossedArmsItemLayer)
                && !(layer instanceof FoxHeldItemLayer)
                && !(layer instanceof PandaHoldsItemLayer)
                && !(layer instanceof DolphinCarryingItemLayer)
                && !(layer instanceof CustomHeadLayer)
                && !(layer instanceof CarriedBlockLayer)
                && !(layer instanceof SnowGolemHeadLayer)
                && !(layer instanceof MushroomCowMushroomLayer)
                && !(layer instanceof IronGolemFlowerLayer)
                && !(layer instanceof StuckInBodyLayer)
                && !(layer instanceof ParrotOnShoulderLayer)
                && !(layer instanceof EnergySwirlLayer)
                && !(layer instanceof SpinAttackEffectLayer);
    }

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        // Types with any other vertex format or mode, and any type requested after finish, go to
        // the delegate untouched.
        if (finished || type.m_110508_() != DefaultVertexFormat.f_85812_ || type.m_173186_() != VertexFormat.Mode.QUADS) {
            return delegate.m_6299_(type);
        }
        String name = nameOf(type);
        // Types whose parsed name is eyes, energy_swirl or entity_smooth_cutout are also left
        // without glint.
        if (name.equals("eyes") || name.equals("energy_swirl") || name.equals("entity_smooth_cutout")) {
            return delegate.m_6299_(type);
        }
        // A switch to a different type ends the current run: paint draws the previous part and its
        // glint before the new type's consumer is requested.
        if (part != null && part != type) {
            paint();
        }
        VertexConsumer inner = delegate.m_6299_(type);
        // Only the first request of a run picks the glint and prepares GLINT via m_166779_ with
        // that glint's mode and format; repeat requests for the same type keep appending to it.
        if (part == null) {
            part = type;
            glint = glintFor(name);
            GLINT.m_166779_(glint.m_173186_(), glint.m_110508_());
        }
        return VertexMultiConsumer.m_86168_(GLINT, inner);
    }

    /**
     * Submit the buffered quads once per {@code part} run, keeping the glint adjacent to the surface it adorns.
     */
    private void paint() {
        if (part == null) {
            return;
        }
        // Draws through the delegate when it is a BufferSource, and otherwise through the source
        // obtained from Minecraft.
        MultiBufferSource.BufferSource source = delegate instanceof MultiBufferSource.BufferSource direct
                ? direct
                : Minecraft.m_91087_().m_91269_().m_110104_();
        // Flushing the part before drawing the glint keeps the order: surface first, then glint.
        source.m_109912_(part);

        // Alpha and speed change only around the glint draw and are restored after it; with a
        // prior alpha of 0.8 and a strength of 0.5, the glint draws at 0.4.
        float previous = RenderSystem.getShaderGlintAlpha();
        RenderSystem.setShaderGlintAlpha(previous * strength);
        SpectriteRenderTypes.setMobSpeed(speed);
        glint.m_276775_(GLINT, RenderSystem.getVertexSorting());
        SpectriteRenderTypes.setMobSpeed(1.0F);
        RenderSystem.setShaderGlintAlpha(previous);

        // Clearing part lets the next m_6299_ start a fresh run and prepare GLINT again.
        part = null;
    }

    /**
     * Chroma or spectrite glint for the part; the nudged pair is used for armour and z-offset cutout types.
     */
    private RenderType glintFor(String name) {
        boolean nudged = name.equals("armor_cutout_no_cull") || name.equals("entity_cutout_no_cull_z_offset");
        return chroma
                ? nudged ? SpectriteRenderTypes.CHROMA_NUDGED_GLINT : SpectriteRenderTypes.CHROMA_MOB_GLINT
                : nudged ? SpectriteRenderTypes.SPECTRITE_NUDGED_GLINT : SpectriteRenderTypes.SPECTRITE_MOB_GLINT;
    }

    private static String nameOf(RenderType type) {
        String text = type.toString();
        // For a string like abc[entity_cutout:xyz] the name is entity_cutout. With no '[' the
        // search starts at 0, and with no ':' after it the whole string is returned.
        int open = text.indexOf('[') + 1;
        int close = text.indexOf(':', open);
        return close < 0 ? text : text.substring(open, close);
    }
}
