/*
 * Tests Spectrite arrows, bows, tools, armour, the wither skeleton skull, enchantment rules and
 * mob attributes. st builds stacks from spectrite-namespace ids, with an optional enchantment at
 * level 1. sum adds up the modifier amounts for one attribute in one slot. Players stand far out
 * at 5400, clear of what other tests place.
 */
package net.landerex.spectrite.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import net.landerex.spectrite.*;
import net.landerex.spectrite.enchantment.SuperchromaticityEnchantment;
import net.landerex.spectrite.registry.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class GearTest {
    static final ServerLevel L = TestGame.overworld();
    static final Enchantment CH = ModEnchantments.CHROMATICITY.get(), INF = Enchantments.f_44952_;
    static final SuperchromaticityEnchantment SU = (SuperchromaticityEnchantment) ModEnchantments.SUPERCHROMATICITY.get();
    static final ItemStack GEM = st("spectrite_gem");

    static ItemStack st(String id) { return st(id, null); }
    static ItemStack st(String id, Enchantment e) {
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("spectrite", id)));
        if (e != null) s.m_41663_(e, 1);
        return s;
    }

    static float sum(ItemStack s, EquipmentSlot e, Attribute a) {
        // Adds the amounts of every modifier on the attribute and returns 0 when there are none.
        // Helmets therefore read their whole defence from HEAD alone.
        return (float) s.getAttributeModifiers(e).get(a).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    static Player player() {
        Player p = TestGame.player(L);
        p.m_6034_(5400, 80, 5400);
        return p;
    }

    static AbstractArrow shoot(String id, Enchantment e) {
        // The ArrowItem comes from one unenchanted stack. A second stack, which may carry e, is
        // passed as the arrow stack.
        return ((ArrowItem) st(id).m_41720_()).m_6394_(L, st(id, e), player());
    }

    static boolean sc(String id, Enchantment e) throws Exception {
        AbstractArrow a = shoot(id, e);
        // Reads a private boolean field, superchromatic, from the arrow's own class by reflection.
        var f = a.getClass().getDeclaredField("superchromatic");
        f.setAccessible(true);
        return f.getBoolean(a);
    }

    @Test
    void createArrow() throws Exception {
        for (String t : new String[] {"", "diamond_", "netherite_"}) {
            String id = t + "spectrite_arrow";
            AbstractArrow a = shoot(id, null);
            assertEquals(id, ForgeRegistries.ENTITY_TYPES.getKey(a.m_6095_()).m_135815_());
            // Either enchantment on any of the three arrows gives m_36789_ = 3.0.
            assertEquals(3.0, shoot(id, SU).m_36789_());
            assertEquals(3.0, shoot(id, CH).m_36789_());
        }
        // The flag is set only by Superchromaticity. Chromaticity or no enchantment leaves it
        // false.
        assertTrue(sc("spectrite_arrow", SU) && sc("diamond_spectrite_arrow", SU));
        assertFalse(sc("diamond_spectrite_arrow", CH) || sc("spectrite_arrow", null));
    }

    static int left(String arrow, Enchantment e) {
        Player p = player();
        ItemStack bow = st("spectrite_bow", e), ammo = st(arrow);
        // Two arrows go in the off hand, so the remaining count shows whether one was used.
        ammo.setCount(2);
        p.setItemInHand(MAIN_HAND, bow);
        p.setItemInHand(OFF_HAND, ammo);
        // Releasing at the use duration minus 20 counts as 20 ticks of drawing.
        bow.releaseUsing(L, p, bow.m_41779_() - 20);
        return ammo.m_41613_();
    }

    @Test
    void bows() {
        String[] tier = {"diamond_", "netherite_", ""};
        int[] dur = {600, 777, 888};
        for (int i = 0; i < 3; i++) {
            ItemStack b = st(tier[i] + "spectrite_bow");
            assertEquals(dur[i], b.m_41776_());
            assertTrue(b.m_41720_().m_6832_(b, GEM));
            // The gem works for all three bows, but the Items.f_42415_ stack only for the diamond
            // bow.
            assertEquals(i == 0, b.m_41720_().m_6832_(b, new ItemStack(Items.f_42415_)));
        }
        // With Infinity, diamond and netherite arrows are kept, while the plain Spectrite arrow
        // and an unenchanted bow each use up one.
        assertEquals(2, left("diamond_spectrite_arrow", INF));
        assertEquals(2, left("netherite_spectrite_arrow", INF));
        assertEquals(1, left("spectrite_arrow", INF));
        assertEquals(1, left("diamond_spectrite_arrow", null));
    }

    @Test
    void toolsAndTierSorting() {
        List<Tier> sorted = TierSortingRegistry.getSortedTiers();
        String[] tier = {"diamond_spectrite_", "netherite_spectrite_", "spectrite_", "legendary_spectrite_"};
        String[] kind = {"sword", "pickaxe", "axe", "shovel"};
        // For each tier the string holds durability and three tier values, then two MAINHAND sums
        // for each tool: sword, pickaxe, axe, shovel. The legendary tier lists its sword only.
        String[] want = {"2400 8.0 3 15 8.0 -2.4 6.0 -3.0 10.0 -3.0 6.5 -3.0 ", "2950 9.0 4 15 9.0 -2.4 7.0 -3.0 11.0 -3.0 7.5 -3.0 ",
                "3600 12.0 4 15 12.0 -2.4 10.0 -3.0 14.0 -3.0 10.5 -3.0 ", "7842 4.0 0 15 17.0 -2.3 "};
        for (int i = 0; i < 4; i++) {
            String got = "";
            // Only the legendary tier is checked with the sword alone.
            for (int k = 0; k < (i < 3 ? 4 : 1); k++) {
                ItemStack s = st(tier[i] + kind[k]);
                Tier t = ((TieredItem) s.m_41720_()).m_43314_();
                if (k == 0) got = s.m_41776_() + " " + t.m_6624_() + " " + t.m_6604_() + " " + t.m_6601_() + " ";
                got += sum(s, MAINHAND, f_22281_) + " " + sum(s, MAINHAND, f_22283_) + " ";
                assertEquals(i < 3, s.m_41720_().m_6832_(s, GEM));
                // The first three tiers must sort above DIAMOND (diamond tier) or NETHERITE. The
                // legendary tier does not sort above NETHERITE and does not accept the gem.
                assertEquals(i < 3, sorted.indexOf(t) > sorted.indexOf(i == 0 ? Tiers.DIAMOND : Tiers.NETHERITE));
            }
            assertEquals(want[i], got);
        }
    }

    @Test
    void armour() {
        String[] type = {"helmet", "chestplate", "leggings", "boots"};
        EquipmentSlot[] slot = {HEAD, CHEST, LEGS, FEET};
        int[] def = {3, 8, 6, 3}, dur = {495, 720, 675, 585};
        for (String tier : new String[] {"spectrite_", "netherite_spectrite_"})
            for (int i = 0; i < 4; i++) {
                ItemStack s = st(tier + type[i]);
                assertEquals(def[i], sum(s, slot[i], f_22284_));
                // "netherite_spectrite_" is longer than 10 characters, so it expects 3.5.
                // "spectrite_" is exactly 10, so it expects 3.8.
                assertEquals(tier.length() > 10 ? 3.5f : 3.8f, sum(s, slot[i], f_22285_));
                assertEquals(dur[i], s.m_41776_());
            }
        ClientLevel c = new ClientLevel();
        // With a LocalPlayer in a client level at game time 75, the leggings texture ends in index
        // 1. With a null entity, the helmet's ends in 0.
        c.setGameTime(75);
        ItemStack legs = st("spectrite_leggings"), helm = st("netherite_spectrite_helmet");
        assertEquals("spectrite:textures/models/armor/spectrite_layer_2_1.png",
                legs.m_41720_().getArmorTexture(legs, new LocalPlayer(c), LEGS, null));
        assertTrue(helm.m_41720_().getArmorTexture(helm, null, HEAD, null).endsWith("/netherite_spectrite_layer_1_0.png"));
    }

    @Test
    void skull() {
        Player p = player();
        BlockPos base = new BlockPos(5500, 64, 5500);
        L.m_46597_(base, Blocks.STONE.m_49966_());
        ItemStack s = st("spectrite_wither_skeleton_skull");
        // Three items ensure at least one is left for the modifier checks after two placements.
        s.setCount(3);
        p.setItemInHand(MAIN_HAND, s);
        for (Direction face : new Direction[] {Direction.UP, Direction.WEST})
            s.m_41720_().useOn(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.ZERO, face, base, false)));
        assertSame(ModBlocks.SPECTRITE_WITHER_SKELETON_SKULL.get(), L.m_8055_(base.m_7494_()).m_60734_());
        var wall = L.m_8055_(base.m_122024_());
        assertSame(ModBlocks.SPECTRITE_WITHER_SKELETON_WALL_SKULL.get(), wall.m_60734_());
        assertEquals(Direction.WEST, wall.m_61143_(WallSkullBlock.FACING));
        assertEquals(1, sum(s, HEAD, f_22284_));
        assertEquals(1, sum(s, HEAD, f_22285_));
        // The skull adds 1 to each of the two attributes only in HEAD, and nothing in CHEST.
        assertTrue(s.getAttributeModifiers(CHEST).isEmpty());
    }

    @Test
    void enchantments() {
        ItemStack dia = st("diamond_spectrite_sword"), net = st("netherite_spectrite_helmet"),
                spe = st("spectrite_bow"), leg = st("legendary_spectrite_sword"), two = st("spectrite_sword"),
                other = new ItemStack(new Item(new Item.Properties().m_41503_(9)));
        // Chromaticity fits the diamond sword, the netherite helmet and any plain item with
        // durability. Superchromaticity fits the plain-tier bow and the legendary sword, and
        // neither enchantment fits the other's items.
        assertTrue(CH.m_6081_(dia) && CH.m_6081_(net) && CH.m_6081_(other) && SU.m_6081_(spe) && SU.m_6081_(leg));
        assertFalse(CH.m_6081_(spe) || CH.m_6081_(leg) || CH.m_6081_(new ItemStack(Items.f_42415_)));
        assertFalse(SU.m_6081_(dia) || SU.m_6081_(net) || SU.m_6081_(other));
        try {
            // With the flag off, the plain item loses Chromaticity while the diamond sword keeps
            // it. The flag is set back to true afterwards.
            Config.chromaticityOnAllGear = false;
            assertFalse(CH.m_6081_(other));
            assertTrue(CH.m_6081_(dia));
        } finally {
            Config.chromaticityOnAllGear = true;
        }
        two.setCount(2);
        // The anvil refuses a stack of two, a sword that already has Superchromaticity, and an
        // empty stack.
        assertFalse(SU.canApplyAtSpectriteAnvil(two) || SU.canApplyAtSpectriteAnvil(st("spectrite_sword", SU))
                || SU.canApplyAtSpectriteAnvil(ItemStack.f_41583_));
        assertFalse(CH.isCompatibleWith(SU) || SU.isCompatibleWith(CH));
    }

    @Test
    void mobAttributes() {
        var e = List.of(ModEntities.SPECTRITE_SKELETON, ModEntities.SPECTRITE_WITHER_SKELETON, ModEntities.SPECTRITE_BLAZE,
                ModEntities.SPECTRITE_ENDERMAN, ModEntities.SPECTRITE_CREEPER);
        // Each row holds the first and second values in the order checked below. The enderman's
        // are 100 and 10.
        int[][] v = {{50, 3}, {50, 4}, {50, 6}, {100, 10}, {50, 2}};
        for (int i = 0; i < 5; i++) {
            LivingEntity m = (LivingEntity) e.get(i).get().m_20615_(L);
            assertEquals(v[i][0] + " " + v[i][1], (int) m.m_21233_() + " " + (int) m.m_21133_(f_22281_));
        }
    }
}
