/*
 * Tests the spectrite anvil's menu. Each test instance places an anvil facing east in its own
 * column of the overworld, and a fresh player with ample levels opens it. fill places two stacks
 * at indices 0 and 1 of m_38853_ and reads back index 2. One test covers orb fusion, armour masks,
 * renaming, taking the result and validity after the block is swapped. The other takes results
 * until the block wears through its stages.
 */
package net.landerex.spectrite.block;

import static net.landerex.spectrite.combat.SpectriteOrbs.*;
import static net.landerex.spectrite.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.menu.SpectriteAnvilMenu;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class AnvilTest {
    /**
     * JUnit makes a new instance for each test, so x drops by one per instance. Each test gets its
     * own column from -8000 downwards, while L is shared by all of them.
     */
    static final ServerLevel L = TestGame.overworld();
    static int x = -8000;
    BlockPos pos = new BlockPos(x--, 64, 0);
    ServerPlayer p = TestGame.player(L);
    /**
     * m stays null until open() runs, so each test must call open() before fill.
     */
    SpectriteAnvilMenu m;

    void open() {
        L.m_46597_(pos, SPECTRITE_ANVIL.get().m_49966_().m_61124_(AnvilBlock.f_48764_, Direction.EAST));
        p.m_6034_(pos.m_123341_(), 65, 0);
        // A total of 1000 levels keeps any charge in these tests affordable.
        // orbFusionTakeAndRename expects the total to fall to 968.
        p.experienceLevel = 1000;
        L.m_8055_(pos).use(L, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
        m = (SpectriteAnvilMenu) p.containerMenu;
    }

    static ItemStack orb(int mask) {
        ItemStack s = new ItemStack(ModItems.SPECTRITE_ORB.get());
        setMask(s, mask);
        return s;
    }

    ItemStack fill(ItemStack in, ItemStack add) {
        m.m_38853_(0).set(in);
        m.m_38853_(1).set(add);
        return m.m_38853_(2).m_7993_();
    }

    /**
     * This throws if no level event has been recorded yet, because the index becomes -1.
     */
    int lastEvent() { return L.levelEvents.get(L.levelEvents.size() - 1).type(); }

    @Test
    void orbFusionTakeAndRename() {
        open();
        assertSame(ModMenuTypes.SPECTRITE_ANVIL.get(), m.m_6772_());
        assertTrue(m.stillValid(p));
        // Orbs with masks 0b001 and 0b110 fuse into one orb with mask 0b111, and m_39028_ reads 4.
        assertEquals(0b111, maskOf(fill(orb(0b001), orb(0b110))));
        assertEquals(4, m.m_39028_());
        assertFalse(m.m_38853_(3).m_6659_());
        // Naming the result raises m_39028_ from 4 to 5.
        m.m_39020_("Prism");
        assertEquals("Prism", m.m_38853_(2).m_7993_().m_41786_().getString());
        assertEquals(5, m.m_39028_());

        // The name is cleared first so the rename does not carry into the armour fill.
        m.m_39020_("");
        ItemStack helmet = new ItemStack(ModItems.SPECTRITE_HELMET.get());
        setArmorMask(helmet, 0b100);
        // Only the 0b10000 bit moves onto the helmet's 0b100, giving 0b10100. Index 1 later still
        // holds an orb with 0b1.
        ItemStack out = fill(helmet, orb(0b10001));
        assertEquals(0b10100, armorMaskOf(out));
        assertEquals(32, m.m_39028_());
        m.m_38853_(2).onTake(p, out);
        // The take charged 32 levels: 1000 − 32 = 968, matching m_39028_ just before.
        assertEquals(968, p.experienceLevel);
        assertTrue(m.m_38853_(0).m_7993_().m_41619_());
        assertEquals(0b1, maskOf(m.m_38853_(1).m_7993_()));
        assertEquals(1030, lastEvent());
        assertTrue(m.m_38853_(3).m_6659_());

        // A mask of 0 with a mask of 1 gives no output.
        assertTrue(fill(orb(0), orb(1)).m_41619_());
        m.m_39020_("Rock");
        // With an empty second input, a lone stack is still renamed, and m_39028_ reads 1.
        assertEquals("Rock", fill(new ItemStack(Items.f_42415_), ItemStack.f_41583_).m_41786_().getString());
        assertEquals(1, m.m_39028_());

        // Once the anvil is replaced by Blocks.f_50322_, stillValid turns false for the same
        // player.
        L.m_46597_(pos, Blocks.f_50322_.m_49966_());
        assertFalse(m.stillValid(p));
    }

    @Test
    void takingWearsTheAnvilAway() {
        open();
        List<Block> stages = new ArrayList<>();
        // The loop stops when m_60795_ holds for the state at pos, or after 5000 takes at most.
        for (int i = 0; i < 5000 && !L.m_8055_(pos).m_60795_(); i++) {
            var s = L.m_8055_(pos);
            // Each block is recorded once, in the order it first appears, which gives the sequence
            // of wear stages.
            if (!stages.contains(s.m_60734_())) stages.add(s.m_60734_());
            // Every stage keeps the east facing set in open().
            assertEquals(Direction.EAST, s.m_61143_(AnvilBlock.f_48764_));
            m.m_38853_(2).onTake(p, fill(orb(1), orb(2)));
        }
        assertEquals(List.of(SPECTRITE_ANVIL.get(), SLIGHTLY_DAMAGED_SPECTRITE_ANVIL.get(), VERY_DAMAGED_SPECTRITE_ANVIL.get()), stages);
        // The take that ends the loop records event type 1029, unlike the 1030 that followed a
        // normal take in orbFusionTakeAndRename.
        assertEquals(1029, lastEvent());
    }
}
