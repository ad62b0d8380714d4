/*
 * Checks the client renderers for mod entities, chests, shields, skulls, the chromatic mob crown
 * and particles, by drawing into an immediate buffer source and reading the render types and
 * vertices it collects. `draw` picks the block entity, item or entity renderer by the argument's
 * type; a string argument is turned into an entity through `make`, which also sets game time to
 * 150. Many expected texture names end in "/3.png" at that time. Private particle fields are read
 * by reflection through `get`.
 */
package net.landerex.spectrite.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.block.*;
import net.landerex.spectrite.combat.ChromaticMobs;
import net.landerex.spectrite.effect.particle.*;
import net.landerex.spectrite.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.*;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class RendererTest {
    static final String T = "spectrite:textures/entity/";

    static Minecraft mc(long time) {
        TestGame.server();
        var mc = Minecraft.m_91087_();
        mc.f_91073_.setGameTime(time);
        return mc;
    }

    /**
     * A fresh source per draw keeps each test's `requested` list and vertices apart from earlier
     * draws.
     */
    static BufferSource src() { return MultiBufferSource.immediateWithBuffers(new HashMap<>(), new BufferBuilder(256)); }

    static String tex(BufferSource s, int i) { return s.requested.get(i).texture().toString(); }

    /**
     * Reads only the vertices of the first requested render type.
     */
    static List<BufferBuilder.Vertex> verts(BufferSource s) { return s.buffers.get(s.requested.get(0)).vertices; }

    static BufferSource draw(Object o) {
        var s = src();
        var mc = Minecraft.m_91087_();
        PoseStack p = new PoseStack();
        if (o instanceof BlockEntity be) mc.m_167982_().getRenderer(be).m_6922_(be, 1, p, s, 15, 0);
        else if (o instanceof ItemStack st) mc.getItemRenderer().renderStatic(st, ItemDisplayContext.GUI, 15, 0, p, s, null, 0);
        else mc.m_91290_().render(o instanceof Entity e ? e : make(o), 0, 0, 0, 0, 0, p, s, 15);
        return s;
    }

    /**
     * Calling `mc(150)` here sets game time to 150 as a side effect, so each entity built from an
     * id renders at that time.
     */
    static Entity make(Object id) { return ForgeRegistries.ENTITY_TYPES.getValue(rl(id)).m_20615_(mc(150).f_91073_); }

    static ResourceLocation rl(Object id) { return new ResourceLocation("spectrite", "" + id); }

    @Test
    void entityRenderersFollowFrame() {
        for (String e : "spectrite_skeleton spectrite_wither_skeleton spectrite_blaze spectrite_enderman spectrite_creeper".split(" "))
            assertEquals(T + e + "/3.png", tex(draw(e), 0));
        for (String e : "spectrite_arrow diamond_spectrite_arrow netherite_spectrite_arrow".split(" "))
            assertEquals(T + "projectiles/" + e + ".png", tex(draw(e), 0));
        // The enderman's "eyes" layer must be requested once, with its own frame-3 texture.
        assertEquals(List.of(T + "spectrite_enderman_eyes/3.png"), draw("spectrite_enderman").requested.stream()
            .filter(t -> t.name().equals("eyes")).map(t -> t.texture().toString()).toList());
        // The wither skeleton's first vertex sits 1.2 times as high as the plain skeleton's.
        assertEquals(1.2 * verts(draw("spectrite_skeleton")).get(0).y, verts(draw("spectrite_wither_skeleton")).get(0).y, 1e-4);
        assertTrue(draw("spectrite_fireball").requested.isEmpty());
    }

    @Test
    void chestByTypeFacingAndLid() {
        mc(150);
        // A LEFT half facing EAST. Its lid is advanced by five static tick calls after
        // `startOpen(null)`, so the drawn lid is partly open.
        var st = ModBlocks.SPECTRITE_CHEST.get().m_49966_().m_61124_(ChestBlock.f_51479_, ChestType.LEFT).m_61124_(ChestBlock.f_51478_, Direction.EAST);
        var pos = new BlockPos(8000, 64, 0);
        var be = new SpectriteChestBlockEntity(pos, st);
        be.startOpen(null);
        for (int i = 0; i < 5; i++) ChestBlockEntity.m_155343_(TestGame.overworld(), pos, st, be);
        var s = draw(be);
        assertEquals(T + "chest/spectrite_chest_left_3.png", tex(s, 0));
        var v = verts(s);
        // Vertex 3 minus vertex 0 must be about (-0.0613, 0.01219, 0). That offset is set by the
        // EAST facing and the open lid.
        assertArrayEquals(new float[] {-.0613f, .01219f, 0}, new float[] {v.get(3).x - v.get(0).x, v.get(3).y - v.get(0).y, v.get(3).z - v.get(0).z}, 1e-4f);
        s = draw(new ItemStack(ModItems.SPECTRITE_CHEST.get()));
        assertEquals(T + "chest/spectrite_chest_3.png", tex(s, 0));
        // The item form uses the plain chest texture without "_left", and its first quad spans
        // 1/16 in y.
        assertEquals(1 / 16f, verts(s).get(3).y - verts(s).get(0).y, 1e-5);
    }

    @Test
    void shieldGlintByCharge() {
        mc(150);
        // Each row is a name prefix, a charge, the expected glint render type (null for none) and
        // the expected glint alpha. A negative charge means the stack is enchanted with `f_44952_`
        // instead of getting a "SpectriteShieldCharge" tag.
        Object[][] c = {{"", 0, null, 0f}, {"", 1, "spectrite_shield_glint", .25f}, {"", -1, "spectrite_shield_glint", .25f},
            {"", 4, "spectrite_superchromatic_glint_direct", 0f}, {"diamond_", 1, "spectrite_diamond_shield_glint", .375f}, {"diamond_", 2, "spectrite_chromaticity_glint_direct", 0f}};
        for (Object[] e : c) {
            String id = e[0] + "spectrite_shield";
            var st = new ItemStack(ForgeRegistries.ITEMS.getValue(rl(id)));
            if ((int) e[1] < 0) st.m_41663_(Enchantments.f_44952_, 1);
            else st.m_41784_().m_128405_("SpectriteShieldCharge", (int) e[1]);
            var s = draw(st);
            int n = s.requested.size();
            // The shield's own texture is always the last requested type; a glint, when present,
            // comes first.
            assertEquals(T + id + "/3.png", tex(s, n - 1));
            assertEquals(e[2] == null ? 1 : 2, n);
            if (n < 2) continue;
            RenderType g = s.requested.get(0);
            assertEquals(e[2], g.name());
            // Draws are only recorded in `RenderType.DRAWS` after `endBatch`. The last draw of the
            // glint type is the one checked, and only when an alpha above 0 is expected.
            s.endBatch();
            if ((float) e[3] > 0) assertEquals((float) e[3], RenderType.DRAWS.stream().filter(d -> d.type() == g).reduce((a, b) -> b).get().glintAlpha(), 1e-5);
        }
    }

    @Test
    void skullTextureFollowsClientTick() {
        var mc = mc(20);
        mc.tick();
        mc.f_91073_.setGameTime(150);
        // After a client tick at time 20, moving time to 150 and posting a START client tick event
        // alone still draws frame 10.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(T + "spectrite_wither_skeleton/10.png", tex(draw(new SpectriteSkullBlockEntity(new BlockPos(8001, 64, 0), ModBlocks.SPECTRITE_WITHER_SKELETON_SKULL.get().m_49966_())), 0));
        mc.tick();
        // A full client tick at time 150 moves the shared `SkullBlockRenderer` texture map entry
        // for the wither skeleton to frame 3.
        assertEquals(T + "spectrite_wither_skeleton/3.png", SkullBlockRenderer.f_112519_.get(SpectriteSkullType.WITHER_SKELETON).toString());
    }

    /**
     * Holds the last zombie built by `crown`, so a test can read its crown colour afterwards.
     */
    static LivingEntity z;

    static BufferSource crown(double mult) {
        z = EntityType.ZOMBIE.m_20615_(mc(0).f_91073_);
        // A multiplier of 0 leaves the zombie untouched. A negative one applies its absolute value
        // and also makes the zombie invisible.
        if (mult != 0) ChromaticMobs.apply(z, Math.abs(mult));
        z.setInvisible(mult < 0);
        var s = src();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(z, null, 0, new PoseStack(), s, 15));
        return s;
    }

    @Test
    void chromaticCrown() {
        var s = crown(3);
        assertEquals(T + "chromatic_crown.png", tex(s, 0));
        var v = verts(s);
        var a = v.get(0);
        // With multiplier 3, the crown has 8 vertices and the first one is at x -0.32, y 2.55. The
        // normal z is 1 on vertex 0 and -1 on vertex 4, so there are two opposite-facing quads.
        assertArrayEquals(new float[] {8, -.32f, 2.55f, 1, -1}, new float[] {v.size(), a.x, a.y, a.nz, v.get(4).nz}, 1e-5f);
        int[] c = Arrays.copyOf(a.color, 3);
        Arrays.sort(c);
        // Sorting the RGB channels checks alpha 204, brightest channel 255 and darkest 0,
        // whichever hue is picked.
        assertArrayEquals(new int[] {204, 255, 0}, new int[] {a.color[3], c[2], c[0]});
        // No crown is drawn for multipliers 1.7, 2.2 or 0, or for an invisible zombie at 3, while
        // 1.8 and 3 do draw one.
        for (double m : new double[] {1.7, 2.2, 0, -3}) assertTrue(crown(m).requested.isEmpty());
        c = verts(crown(1.8)).get(0).color;
        int rgb = ChromaticMobs.chromaCrownColor(z);
        // `16 - 8 * i` is evaluated before the shift, so i = 0, 1 and 2 pick red, green and blue
        // out of `chromaCrownColor`. Each must match the vertex within 1.
        for (int i = 0; i < 3; i++) assertEquals(rgb >> 16 - 8 * i & 255, c[i], 1);
    }

    static Particle spawn(String id) {
        var ps = mc(0).particleEngine.particles;
        // Spawns at (8002, 64, 0) with all three velocity arguments set to 1, then returns the
        // newest particle in the engine list.
        Minecraft.m_91087_().f_91073_.m_7106_((SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(rl(id)), 8002, 64, 0, 1, 1, 1);
        return ps.get(ps.size() - 1);
    }

    static Object get(Object o, String n) throws Exception {
        // Walks up the superclass chain until one class declares the field. If none does, the loop
        // reaches a null class and `getDeclaredField` throws `NullPointerException`.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) try {
            var f = c.getDeclaredField(n);
            f.setAccessible(true);
            return f.get(o);
        } catch (NoSuchFieldException e) {}
    }

    static float f(Object o, String n) throws Exception { return ((Number) get(o, n)).floatValue(); }

    static String sprite(Particle p) throws Exception { return ((TextureAtlasSprite) get(p, "sprite")).name.toString(); }

    static float[] tint(Particle p) throws Exception {
        // The channels are sorted, so index 0 is the smallest and index 2 the largest, whatever
        // the hue.
        float[] c = {f(p, "rCol"), f(p, "gCol"), f(p, "bCol")};
        Arrays.sort(c);
        return c;
    }

    @Test
    void explosionParticleAnimates() throws Exception {
        var p = spawn("spectrite_explosion");
        float[] c = tint(p);
        assertTrue(c[2] == 1 && c[0] <= .45f && f(p, "f_107663_") >= 1 && f(p, "f_107663_") <= 2);
        assertSame(ParticleRenderType.f_107431_, p.m_7556_());
        for (int k = 0; k <= 15; k++) {
            // Frame index `max(0, k - 1)` means the first two checks both see frame 0, and frames
            // 1 to 14 follow one per tick.
            assertEquals("spectrite:particle/spectrite_explosion_" + Math.max(0, k - 1), sprite(p));
            p.m_5989_();
        }
        // After 16 ticks the particle is still at x 8002 despite the velocity of 1 it spawned
        // with, and it is no longer alive.
        assertEquals(8002, f(p, "x"));
        assertFalse(p.isAlive());
    }

    @Test
    void smokeAndPortalAreSpectriteAdditive() throws Exception {
        // Each row is a particle name, the allowed size range and the allowed lifetime range.
        Object[][] cases = {{"smoke", .075f, .15f, 8, 40}, {"smoke_large", .1875f, .375f, 20, 100}, {"portal", .05f, .07f, 40, 49}};
        for (Object[] e : cases) {
            var p = spawn("spectrite_" + e[0]);
            float size = f(p, "f_107663_");
            int life = p.getLifetime();
            assertTrue(size >= (float) e[1] && size <= (float) e[2] && life >= (int) e[3] && life <= (int) e[4], size + " " + life);
            // Max minus min channel must be exactly 1, which pairs a full channel with an empty
            // one.
            assertEquals(1, tint(p)[2] - tint(p)[0]);
            assertSame(SpectriteParticleRenderType.ADDITIVE, p.m_7556_());
            // Removing "_large" makes large smoke expect the same sprite prefix as plain smoke.
            assertTrue(sprite(p).startsWith("spectrite:particle/spectrite_" + ("" + e[0]).replace("_large", "") + "_"));
        }
    }
}
