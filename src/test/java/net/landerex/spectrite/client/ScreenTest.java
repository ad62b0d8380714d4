/*
 * Checks the mod's screens by rendering them into a `GuiGraphics` and comparing recorded blits,
 * texts, items and tooltips. It covers the anvil (rename packets, cost text, orb colour slots),
 * the double and three-row chest screens, and effect backgrounds on the HUD and in an inventory
 * screen. Each test closes its screen, and some reset player state in `finally`, because the
 * client is shared across tests.
 */
package net.landerex.spectrite.client;

import static net.landerex.spectrite.client.RendererTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class ScreenTest {
    static GuiGraphics g(Minecraft mc) {
        var g = new GuiGraphics(mc, src());
        // Renders with the mouse at (124, 127); some checks in the orb test depend on what lies
        // under that point.
        mc.screen.m_88315_(g, 124, 127, 0);
        return g;
    }

    static List<String> blits(GuiGraphics g) {
        // Each blit is written as "x y u v width height texHeight", and the assertions compare
        // these strings.
        return g.blits.stream().map(b -> b.x() + " " + b.y() + " " + (int) b.u() + " " + (int) b.v() + " " + b.width() + " " + b.height() + " " + b.texHeight()).toList();
    }

    static SpectriteAnvilScreen anvil(Minecraft mc) {
        // Container id 7 and an empty title. The cast assumes that `MenuScreens.create` installed
        // a `SpectriteAnvilScreen` as the current screen.
        MenuScreens.create(ModMenuTypes.SPECTRITE_ANVIL.get(), mc, 7, Component.m_237119_());
        return (SpectriteAnvilScreen) mc.screen;
    }

    @Test
    void anvilRenamesAndDraws() {
        var mc = mc(50);
        var s = anvil(mc);
        var m = s.getMenu();
        var sent = mc.f_91074_.f_108617_.sent;
        // `n` marks how many packets existed before the test, so only the ones this test sends are
        // compared.
        int n = sent.size();
        try {
            // With an empty input slot, the name field background is drawn from v 182; after an
            // item is inserted, v 166 appears.
            assertTrue(blits(g(mc)).contains("174 57 0 182 110 16 300"));
            var st = new ItemStack(Items.f_42415_);
            var name = st.m_41786_().getString();
            m.m_38853_(0).set(st);
            assertTrue(blits(g(mc)).contains("232 82 196 0 28 21 300"));
            // Key 259 must remove the last character of the name. Two rename packets follow: an
            // empty name and then the shortened name.
            s.m_7933_(259, 0, 0);
            name = name.substring(0, name.length() - 1);
            assertEquals(List.of("", name), sent.subList(n, sent.size()).stream().map(p -> ((ServerboundRenameItemPacket) p).getName()).toList());
            var g = g(mc);
            assertEquals(List.of("115 37 0 0 196 166 300", "132 120 17 141 162 18 300", "132 138 17 141 162 18 300", "132 156 17 141 162 18 300",
                "174 57 0 166 110 16 300", "132 44 136 240 30 30 300"), blits(g));
            var c = "Enchantment Cost: 1";
            int sh = 0xFF3F1818;
            // The cost label is drawn three times in the shadow colour, at (56,68), (57,67) and
            // (57,68), and then once in the main colour at (56,67).
            assertEquals(List.of(new Text("Repair & Name", 50, 6, 0x404040, false), new Text(c, 56, 68, sh, false), new Text(c, 57, 67, sh, false),
                new Text(c, 57, 68, sh, false), new Text(c, 56, 67, 0xFF6060, false), new Text(name, 177, 61, -1, true)), g.texts);
            m.setMaximumCost(40);
            // A maximum cost of 40 replaces the cost label with "Too Expensive!".
            assertEquals(new Text("Too Expensive!", 86, 67, 0xFF6060, false), g(mc).texts.get(4));
            // With `f_35937_` set on the player, the same cost of 40 is shown as a single line at
            // (50,68), and the fifth text changes colour to 0x80FF20.
            mc.f_91074_.m_150110_().f_35937_ = true;
            g = g(mc);
            assertEquals(new Text("Enchantment Cost: 40", 50, 68, 0xFF203F08, false), g.texts.get(1));
            assertEquals(0x80FF20, g.texts.get(4).color());
            m.setMaximumCost(0);
            // A cost of 0 leaves only two texts.
            assertEquals(2, g(mc).texts.size());
        } finally {
            mc.f_91074_.m_150110_().f_35937_ = false;
            mc.setScreen(null);
        }
    }

    @Test
    void anvilOrbModeColourSlots() {
        var mc = mc(0);
        var m = anvil(mc).getMenu();
        ItemStack a = new ItemStack(ModItems.SPECTRITE_ORB.get()), b = a.m_41777_();
        // Masks 3 and 4 go into the two input slots.
        SpectriteOrbs.setMask(a, 3);
        SpectriteOrbs.setMask(b, 4);
        m.m_38853_(0).set(a);
        m.m_38853_(1).set(b);
        var g = g(mc);
        // Closes the screen before any assertion, so a failed check cannot leave it open for other
        // tests.
        mc.setScreen(null);
        var bl = blits(g);
        // Exactly 21 of the 18x18 cells from (26,46) of the texture are drawn, and none of the
        // 17/141 strips seen in the plain anvil layout.
        assertEquals(21, bl.stream().filter(x -> x.contains(" 26 46 18 18 ")).count());
        assertTrue(bl.containsAll(List.of("123 126 26 46 18 18 300", "141 153 26 46 18 18 300", "249 126 26 46 18 18 300")));
        assertFalse(bl.stream().anyMatch(x -> x.contains(" 17 141 ")));
        // Items below y 84 carry masks 1, 2, 1, 2 and 4, and the first tooltip is for mask 1.
        assertEquals(List.of(1, 2, 1, 2, 4), g.items.stream().filter(i -> i.y() > 84).map(i -> SpectriteOrbs.maskOf(i.stack())).toList());
        assertEquals(1, SpectriteOrbs.maskOf(g.tooltips.get(0).stack()));
    }

    @Test
    void doubleChestScreen() {
        var mc = mc(0);
        MenuScreens.create(ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get(), mc, 9, Component.m_237115_("container.spectrite.spectrite_chest_double"));
        var g = g(mc);
        mc.setScreen(null);
        // The double chest background is drawn in two parts from a 512-pixel-high texture: 161
        // rows at y -9 and 96 rows at y 152.
        assertEquals(List.of("125 -9 0 0 176 161 512", "125 152 0 161 176 96 512"), blits(g));
        assertEquals("spectrite:textures/gui/container/spectrite_chest_double.png", g.blits.get(1).texture().toString());
        assertEquals(new Text("Large Spectrite Chest", 8, 6, 0x404040, false), g.texts.get(0));
        assertEquals(164, g.texts.get(1).y());
        mc.setScreen(new SpectriteChestScreen(ChestMenu.threeRows(10, mc.f_91074_.m_150109_(), new SimpleContainer(27)), mc.f_91074_.m_150109_(), Component.m_237119_()));
        // A three-row vanilla chest menu in the same screen class moves the lower part up to y
        // 107.
        assertEquals("125 107 0 161 176 96 512", blits(g(mc)).get(1));
        mc.setScreen(null);
    }

    @Test
    void effectIconsHudAndInventory() {
        var mc = mc(150);
        mc.setScreen(null);
        var p = mc.f_91074_;
        // Clears effects first, so BERSERK is the only icon and lands at blit indices 1 and 2.
        p.m_21220_().clear();
        p.m_7292_(new MobEffectInstance(ModMobEffects.BERSERK.get(), 600));
        try {
            var g = new GuiGraphics(mc, src());
            mc.f_91065_.render(g, 0);
            // On the HUD the effect gets a 24x24 ambient background at (402,1) and an 18x18 icon
            // inside it.
            assertEquals(List.of("402 1 0 0 24 24 24", "405 4 0 0 18 18 0"), blits(g).subList(1, 3));
            assertEquals("spectrite:textures/gui/effect_background_ambient_3.png spectrite:berserk", g.blits.get(1).texture() + " " + g.blits.get(2).texture());
            // Builds an effect-capable inventory screen on a double-chest menu with an empty
            // `m_7286_` body.
            mc.setScreen(new EffectRenderingInventoryScreen<>(ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get().create(1, p.m_150109_()), p.m_150109_(), Component.m_237119_()) {
                protected void m_7286_(GuiGraphics g, float t, int x, int y) {}
            });
            g = g(mc);
            // At normal width the large 120x32 background is used.
            assertEquals(List.of("303 37 0 0 120 32 32", "309 44 0 0 18 18 0"), blits(g).subList(1, 3));
            assertEquals("spectrite:textures/gui/effect_background_large_3.png", g.blits.get(1).texture().toString());
            // With the screen width set to 420, the compact 24x24 background is used, with the
            // icon at (310,44).
            mc.screen.f_96543_ = 420;
            assertEquals(List.of("303 41 0 0 24 24 24", "310 44 0 0 18 18 0"), blits(g(mc)).subList(1, 3));
        } finally {
            // Removes BERSERK and closes the screen so the shared client player is left as it was
            // found.
            p.m_21195_(ModMobEffects.BERSERK.get());
            mc.setScreen(null);
        }
    }
}
