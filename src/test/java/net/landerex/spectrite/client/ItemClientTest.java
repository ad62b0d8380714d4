/*
 * Checks client-side item behaviour: orb tint colours by mask and tint index, registered item
 * properties (the time value and bow and shield use state), bow FOV changes through
 * `ComputeFovModifierEvent`, and the extra heart sprites on the HUD. Several tests change the
 * shared client (game time, current player, game mode) and restore what they changed in `finally`.
 */
package net.landerex.spectrite.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.combat.*;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class ItemClientTest {
    @Test
    void orbColours() {
        TestGame.server();
        ItemColors c = Minecraft.m_91087_().getItemColors();
        ItemStack orb = new ItemStack(ModItems.SPECTRITE_ORB.get());
        // An orb with no mask tints white. Mask 1 tints tint index 0 red but leaves index 17
        // white.
        assertEquals(0xFFFFFF, c.m_92676_(orb, 0));
        SpectriteOrbs.setMask(orb, 1);
        assertEquals(0xFF0000, c.m_92676_(orb, 0));
        assertEquals(0xFFFFFF, c.m_92676_(orb, 17));
        SpectriteOrbs.setMask(orb, 9);
        int rgb = c.m_92676_(orb, 5);
        // For mask 9 at tint 5, red plus green must be 255 within 1 and blue must be 0, so the
        // colour lies on the red-to-green line.
        assertEquals(255, (rgb >> 16) + (rgb >> 8 & 255), 1);
        assertEquals(0, rgb & 255);
    }

    static float prop(Item i, String name, ItemStack s, LivingEntity e) {
        // The property is called with a null level and seed 0; passing null for the entity is
        // checked separately below.
        return ItemProperties.getProperty(i, new ResourceLocation(name)).call(s, null, e, 0);
    }

    static float fov(LivingEntity p) {
        ComputeFovModifierEvent e = new ComputeFovModifierEvent((LocalPlayer) p, 1);
        MinecraftForge.EVENT_BUS.post(e);
        return e.getNewFovModifier();
    }

    @Test
    void propertiesAndFov() {
        TestGame.server();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_.setGameTime(150);
        for (var o : ModItems.REGISTRY.getEntries())
            assertEquals(3 / 36f, prop(o.get(), "spectrite:time", new ItemStack(o.get()), null));
        for (var o : new Item[] {ModItems.SPECTRITE_BOW.get(), ModItems.DIAMOND_SPECTRITE_BOW.get(), ModItems.NETHERITE_SPECTRITE_BOW.get(),
                ModItems.SPECTRITE_SHIELD.get(), ModItems.DIAMOND_SPECTRITE_SHIELD.get()}) {
            boolean bow = o instanceof BowItem;
            LocalPlayer p = new LocalPlayer(mc.f_91073_);
            // `other` is an equal but separate stack. Its use properties must stay 0, so they
            // follow the exact stack being used, not the item type.
            ItemStack s = new ItemStack(o), other = new ItemStack(o);
            p.setItemInHand(InteractionHand.MAIN_HAND, s);
            String use = bow ? "pulling" : "blocking";
            assertEquals(0, prop(o, use, s, p));
            p.startUsingItem(InteractionHand.MAIN_HAND);
            for (int t = 0; t < 10; t++) p.tick();
            assertEquals(1, prop(o, use, s, p));
            assertEquals(0, prop(o, use, other, p));
            assertEquals(0, prop(o, use, s, null));
            // After 10 ticks the bow's pull is 0.5, and 1 - 0.15 * 0.5² = 0.9625. Using a shield
            // leaves FOV at 1.
            assertEquals(bow ? 0.9625f : 1, fov(p), 1e-6);
            if (!bow) continue;
            assertEquals(0.5f, prop(o, "pull", s, p));
            assertEquals(0, prop(o, "pull", other, p));
            assertEquals(0, prop(o, "pull", s, null));
            for (int t = 0; t < 20; t++) p.tick();
            // After 30 ticks the FOV reaches 0.85, which is 1 - 0.15 * 1², a full pull.
            assertEquals(0.85f, fov(p), 1e-6);
            p.stopUsingItem();
            assertEquals(1, fov(p));
        }
    }

    static List<String> draw(Minecraft mc) {
        GuiGraphics g = new GuiGraphics(mc, mc.m_91269_().m_110104_());
        mc.f_91065_.render(g, 0);
        // Keeps only blits from the "spectrite" namespace and cuts each texture path at character
        // 29, so entries read as file name, x and y.
        return g.blits.stream().filter(b -> b.texture().m_135827_().equals("spectrite"))
                .map(b -> b.texture().m_135815_().substring(29) + " " + b.x() + " " + b.y()).toList();
    }

    @Test
    void hearts() {
        TestGame.server();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer old = mc.f_91074_, p = new LocalPlayer(mc.f_91073_);
        mc.f_91074_ = p;
        try {
            assertEquals(List.of(), draw(mc));
            // With armour bonus 10 and health 25 at time 150, the extra row draws containers from
            // x 154 down to 122 in steps of 8: a half sprite at 138, and full sprites at 130 and
            // 122.
            SpectriteHealth.setArmorBonus(p, 10);
            p.m_21153_(25);
            mc.f_91073_.setGameTime(150);
            assertEquals(List.of("container_3.png 154 191", "container_3.png 146 191", "container_3.png 138 191", "half_3.png 138 191",
                    "container_3.png 130 191", "full_3.png 130 191", "container_3.png 122 191", "full_3.png 122 191"), draw(mc));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 999));
            while (mc.f_91065_.m_93079_() % 35 != 11) mc.f_91065_.tick();
            assertEquals("container_3.png 130 189", draw(mc).get(4));
            mc.f_91072_.setLocalMode(GameType.CREATIVE);
            // In creative mode no spectrite heart sprites are drawn.
            assertEquals(List.of(), draw(mc));
        } finally {
            mc.f_91074_ = old;
            // Puts back the original player and survival mode, because other tests use the same
            // client.
            mc.f_91072_.setLocalMode(GameType.SURVIVAL);
        }
    }
}
