/*
 * Builds tooltips by posting an ItemTooltipEvent on the Forge bus over a list holding the stack's
 * name line plus any extra literal lines, then checks the resulting text and colours. tip keeps
 * that list in the static l, so col always inspects the tooltip from the latest tip call. Config
 * flags changed inside a test are set back to true in a finally block, which keeps later tests on
 * the default settings.
 */
package net.landerex.spectrite.client;

import static net.landerex.spectrite.client.GlintTest.st;
import static net.landerex.spectrite.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.landerex.spectrite.Config;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class TooltipTest {
    static List<Component> l;

    static List<String> tip(ItemStack s, String... extra) {
        l = new ArrayList<>(List.of(s.m_41786_()));
        for (String x : extra) l.add(Component.m_237113_(x));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, null, l, TooltipFlag.NORMAL));
        return l.stream().map(Component::getString).toList();
    }

    /**
     * A negative i reads the colour of the line's own style and i >= 0 reads the colour of its
     * i-th sibling; -1 means no colour is set.
     */
    static int col(int line, int i) {
        Component c = l.get(line);
        TextColor t = (i < 0 ? c : c.getSiblings().get(i)).getStyle().getColor();
        return t == null ? -1 : t.getValue();
    }

    static Enchantment sup() { return ModEnchantments.SUPERCHROMATICITY.get(); }

    @Test
    void toolsAndNames() {
        // The extra literal line is the enchantment line that the handler restyles, and the on-hit
        // block with its cooldown comes after it.
        assertEquals(List.of("Spectrite Sword", "Superchromaticity I", "On hit:", " Spectrite explosion, damage level IV", " Cooldown: 1.40s"),
                tip(st(SPECTRITE_SWORD.get(), sup()), "Superchromaticity I"));
        // Siblings of the name follow its characters: index 9 is the space in "Spectrite Sword"
        // and has no colour, while index 0 is red and index 10 is green.
        assertArrayEquals(new int[] {0xFF5555, -1, 0x55FF55, 0xFFAA00, 0xAAAAAA, 0xAA00AA},
                new int[] {col(0, 0), col(0, 9), col(0, 10), col(1, 1), col(2, -1), col(3, -1)});
        assertEquals(List.of("Diamond Spectrite Pickaxe", "Chromaticity I", "Area mining:", " Mines up to 5 blocks at once", " Cooldown: 0.90s",
                "On hit:", " Spectrite explosion, damage level I", " Cooldown: 3.50s"),
                tip(st(DIAMOND_SPECTRITE_PICKAXE.get(), ModEnchantments.CHROMATICITY.get()), "Chromaticity I"));
        // Every character checked in the diamond pickaxe name shares one colour, whereas the plain
        // sword's name changes colour along its length.
        assertArrayEquals(new int[] {0xFF55FF, 0xFF55FF, 0xFFAA00, 0xFF5555}, new int[] {col(0, 0), col(0, 8), col(1, 1), col(1, 5)});
        assertEquals(" Chops up to 9 blocks at once", tip(st(NETHERITE_SPECTRITE_AXE.get(), null)).get(2));
        assertEquals(0xFF5555, col(0, 5));
        // The legendary name's colours depend on game time, so the time is fixed before the first
        // sibling is checked.
        Minecraft.m_91087_().f_91073_.setGameTime(4);
        tip(st(LEGENDARY_SPECTRITE_SWORD.get(), null));
        assertEquals(0xAA00AA, col(0, 0));
        ItemStack orb = st(SPECTRITE_ORB.get(), null);
        tip(orb);
        // With no mask set, the orb's name gets no coloured siblings.
        assertTrue(l.get(0).getSiblings().isEmpty());
        // 17 is 0b10001; the first three siblings come out red, blue and red.
        SpectriteOrbs.setMask(orb, 17);
        tip(orb);
        assertArrayEquals(new int[] {0xFF5555, 0x5555FF, 0xFF5555}, new int[] {col(0, 0), col(0, 1), col(0, 2)});
        // 127 sets all seven low bits, and the name changes to "Perfect Spectrite Orb".
        SpectriteOrbs.setMask(orb, 127);
        assertEquals("Perfect Spectrite Orb", tip(orb).get(0));
        assertEquals(0xAA00AA, col(0, 0));
        // A vanilla stack with no enchantment still has a literal "Superchromaticity" line
        // restyled, so that line is matched by its text.
        tip(new ItemStack(Items.f_42690_), "Superchromaticity");
        assertEquals(0xFFAA00, col(1, 1));
    }

    @Test
    void armourArrowsShieldsSkull() {
        ItemStack h = st(SPECTRITE_HELMET.get(), sup());
        // Mask 20 is 0b10100 and produces exactly two orb bonus lines, Prosperity and Amphibious.
        SpectriteOrbs.setArmorMask(h, 20);
        assertEquals(List.of("Spectrite Helmet", "+2 Max Health", "Orb bonuses:", " Prosperity", " Amphibious", "Full set bonus:",
                " Spectrite Resistance I", "Superchromatic full set bonus:", " Spectrite Resistance II"), tip(h));
        assertEquals(0x5555FF, col(4, -1));
        // With extra health switched off, the "+N Max Health" line is absent and the chestplate's
        // list starts with the set bonus.
        Config.enableExtraHealth = false;
        try {
            assertEquals(List.of("Netherite Spectrite Chestplate", "Full set bonus:", " Spectrite Power I", "Chromatic full set bonus:", " Spectrite Power II"),
                    tip(st(NETHERITE_SPECTRITE_CHESTPLATE.get(), ModEnchantments.CHROMATICITY.get())));
        } finally {
            Config.enableExtraHealth = true;
        }
        // An unenchanted netherite arrow shows level II+, while a superchromatic spectrite arrow
        // shows IV.
        assertEquals(" Spectrite explosion, damage level II+", tip(st(NETHERITE_SPECTRITE_ARROW.get(), null)).get(2));
        assertEquals(" Spectrite explosion, damage level IV", tip(st(SPECTRITE_ARROW.get(), sup())).get(2));
        assertEquals(" Stops 3 levels of spectrite damage", tip(st(SPECTRITE_SHIELD.get(), sup())).get(2));
        assertEquals(" Stops 1 levels of spectrite damage", tip(st(DIAMOND_SPECTRITE_SHIELD.get(), null)).get(2));
        assertEquals(List.of("Spectrite Wither Skeleton Skull", "When worn:", " Spectrite Resistance II"), tip(st(SPECTRITE_WITHER_SKELETON_SKULL.get(), null)));
    }
}
