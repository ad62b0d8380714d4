/*
 * Checks which glint render type, if any, is requested when items are drawn, and which
 * superchromatic glint texture is bound for each configured style. `draw` runs the item renderer
 * into a fresh buffer source and reports the first requested render type's name and the u
 * coordinate of its first vertex. `style` changes the static `Config.glintStyle` and the world
 * style, then reads back the texture's path.
 */
package net.landerex.spectrite.client;

import static net.landerex.spectrite.client.glint.SpectriteRenderTypes.SUPERCHROMATIC_TEXTURE;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.landerex.spectrite.*;
import net.landerex.spectrite.client.glint.GlintStyles;
import net.landerex.spectrite.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class GlintTest {
    static ItemStack st(Item i, Enchantment e) {
        TestGame.server();
        ItemStack s = new ItemStack(i);
        // Adds the enchantment at level 1 only when one is given; a null enchantment leaves the
        // stack plain.
        if (e != null) s.m_41663_(e, 1);
        return s;
    }

    static String draw(ItemStack s, ItemDisplayContext c) {
        MultiBufferSource.BufferSource bs = new RenderBuffers().m_110104_();
        ItemRenderer ir = Minecraft.m_91087_().getItemRenderer();
        ir.m_115143_(s, c, false, new PoseStack(), bs, 0, 0, ir.getModel(s, null, null, 0));
        // The glint type is read from index 0, so it must be requested before the item's own type.
        // Fewer than two requested types means no glint was drawn, and the result is "none".
        RenderType t = bs.requested.get(0);
        return bs.requested.size() < 2 ? "none" : t.name() + " " + bs.buffers.get(t).vertices.get(0).u;
    }

    @Test
    void buffersAndFoil() throws Exception {
        // Reads the private `f_110093_` map of a new `RenderBuffers` by reflection; exactly 8 of
        // its render types must have names starting with "spectrite_".
        var f = RenderBuffers.class.getDeclaredField("f_110093_");
        f.setAccessible(true);
        Map<?, ?> m = (Map<?, ?>) f.get(new RenderBuffers());
        assertEquals(8, m.keySet().stream().filter(t -> ((RenderType) t).name().startsWith("spectrite_")).count());
        Item sword = ModItems.SPECTRITE_SWORD.get(), dia = Items.f_42415_;
        Enchantment sup = ModEnchantments.SUPERCHROMATICITY.get(), chr = ModEnchantments.CHROMATICITY.get(), inf = Enchantments.f_44952_;
        ItemDisplayContext gui = ItemDisplayContext.GUI;
        // In the GUI context the "_direct" glint variants are used. The mod sword's glint vertex
        // has u 0.0 and the vanilla item's has 0.5, for both chromaticity and the plain glint.
        assertEquals("spectrite_superchromatic_glint_direct 0.0", draw(st(sword, sup), gui));
        // The star needs no enchantment to get the superchromatic glint, while the unenchanted
        // sword below gets none.
        assertEquals("spectrite_superchromatic_glint_direct 0.0", draw(st(ModItems.SPECTRITE_STAR.get(), null), gui));
        assertEquals("spectrite_chromaticity_glint_direct 0.0", draw(st(sword, chr), gui));
        assertEquals("spectrite_chromaticity_glint_direct 0.5", draw(st(dia, chr), gui));
        assertEquals("glint_direct 0.0", draw(st(sword, inf), gui));
        assertEquals("glint_direct 0.5", draw(st(dia, inf), gui));
        assertEquals("none", draw(st(sword, null), gui));
        Item glass = ModItems.SPECTRITE_GLASS.get();
        // In the GROUND context, the glass item uses the variants without "_direct".
        assertEquals("spectrite_superchromatic_glint 0.0", draw(st(glass, sup), ItemDisplayContext.GROUND));
        assertEquals("spectrite_chromaticity_glint 0.0", draw(st(glass, chr), ItemDisplayContext.GROUND));
        assertEquals("glint 0.0", draw(st(glass, inf), ItemDisplayContext.GROUND));
    }

    static String tex() {
        return ((SimpleTexture) Minecraft.m_91087_().m_91097_().getTexture(SUPERCHROMATIC_TEXTURE)).location().m_135815_();
    }

    @Test
    void style() {
        var p = TestGame.player(TestGame.overworld());
        // `Config.glintStyle` is static and shared with other tests, so the old value is restored
        // in `finally` even if an assertion fails.
        String old = Config.glintStyle;
        try {
            Config.glintStyle = "spiral";
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
            assertEquals("textures/misc/glint/spiral.png", tex());
            Config.glintStyle = "world";
            // With style "world", the world value picks the texture: -1 gives the rectangle and 3
            // gives the circle.
            GlintStyles.setWorldStyle(-1);
            assertEquals("textures/misc/glint/rectangle.png", tex());
            GlintStyles.setWorldStyle(3);
            assertEquals("textures/misc/glint/circle.png", tex());
            Config.glintStyle = "rectangle";
            // With a fixed style, the world value 1 is ignored and the configured rectangle stays.
            GlintStyles.setWorldStyle(1);
            assertEquals("textures/misc/glint/rectangle.png", tex());
        } finally {
            Config.glintStyle = old;
        }
    }
}
