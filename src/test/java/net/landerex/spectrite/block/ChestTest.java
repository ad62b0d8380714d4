/*
 * Checks the spectrite chest on the shared test overworld. It verifies the menu type, size and
 * title for a single chest and for a LEFT/RIGHT pair, and which half fills which menu slots. It
 * also checks the server ticker, which enchants a pickaxe only when the chest holds lone items and
 * the game time falls on the chest's interval, and which emits particles and a sound when it does.
 * `open` drives the block's `use` call and reads back the player's open menu.
 */
package net.landerex.spectrite.block;

import static net.minecraft.world.level.block.ChestBlock.f_51479_;
import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ChestTest {
    static final ServerLevel L = TestGame.overworld();
    static final BlockState CHEST = ModBlocks.SPECTRITE_CHEST.get().m_49966_();

    /**
     * Precondition: the `use` call must leave a `ChestMenu` open on the player, otherwise the cast
     * throws `ClassCastException`.
     */
    static ChestMenu open(ServerPlayer p, BlockPos pos) {
        L.m_8055_(pos).use(L, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
        return (ChestMenu) p.containerMenu;
    }

    @Test
    void singleAndDoubleMenus() {
        ServerPlayer p = TestGame.player(L);
        // `b` lies east of `a` and `c` lies west of it. `c` stands alone; `a` becomes LEFT and `b`
        // RIGHT of a double chest.
        BlockPos a = new BlockPos(-9000, 64, 0), b = a.m_121945_(Direction.EAST), c = a.m_121945_(Direction.WEST);
        L.m_46597_(c, CHEST);
        ChestMenu single = open(p, c);
        assertSame(MenuType.f_39960_, single.m_6772_());
        // The single chest reports 4 here and the double chest 8.
        assertEquals(4, single.m_39265_());
        assertEquals("Spectrite Chest", ((SpectriteChestBlockEntity) L.m_7702_(c)).getDisplayName().getString());

        L.m_46597_(a, CHEST.m_61124_(f_51479_, ChestType.LEFT));
        L.m_46597_(b, CHEST.m_61124_(f_51479_, ChestType.RIGHT));
        ChestMenu dbl = open(p, a);
        assertSame(ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get(), dbl.m_6772_());
        assertEquals(8, dbl.m_39265_());
        // Slot 0 of `b` (the RIGHT half) gets one orb and slot 0 of `a` (the LEFT half) gets two.
        // The menu shows `b`'s slot at index 0 and `a`'s at index 36, so the RIGHT half fills the
        // first 36 slots.
        for (BlockPos q : new BlockPos[] {b, a}) ((SpectriteChestBlockEntity) L.m_7702_(q)).m_6836_(0, new ItemStack(ModItems.SPECTRITE_ORB.get(), q == a ? 2 : 1));
        assertEquals(1, dbl.m_38853_(0).m_7993_().m_41613_());
        assertEquals(2, dbl.m_38853_(36).m_7993_().m_41613_());
        assertEquals("Large Spectrite Chest", L.m_8055_(a).getMenuProvider(L, a).getDisplayName().getString());
    }

    @Test
    void serverTickEnhancesOneLoneTierItem() {
        for (int k = 0; k < 3; k++) { // two items per slot; off the interval; one lone item on it
            BlockPos pos = new BlockPos(-9100 + k * 3, 64, 1);
            L.m_46597_(pos, CHEST);
            var be = (SpectriteChestBlockEntity) L.m_7702_(pos);
            // Fills all 36 slots with pickaxes: stacks of two when k = 0, single items otherwise.
            for (int i = 0; i < 36; i++) be.m_6836_(i, new ItemStack(ModItems.SPECTRITE_PICKAXE.get(), k == 0 ? 2 : 1));
            L.particles.clear();
            L.sounds.clear();
            // With `pos` at y 64 and z 1, t + x + 65 starts at 0 and stays a multiple of 200 for k
            // = 0 and k = 2. For k = 1 it always leaves remainder 1. The loop stops at the first
            // particle or after 5000 ticks.
            for (long t = (k == 1 ? 1 : 0) - pos.m_123341_() - 65, n = 0; n < 5000 && L.particles.isEmpty(); n++, t += 200) {
                L.setGameTime(t);
                L.m_8055_(pos).getTicker(L, ModBlockEntities.SPECTRITE_CHEST.get()).tick(L, pos, L.m_8055_(pos), be);
            }
            int enchanted = 0;
            // Sums enchantment levels across the slots. The expected `k / 2` is 0, 0 and 1, so
            // only k = 2 may enchant exactly one item, at level 1.
            for (int i = 0; i < 36; i++) enchanted += be.m_8020_(i).getEnchantmentLevel(ModEnchantments.SUPERCHROMATICITY.get());
            assertEquals(k / 2, enchanted);
            if (k < 2) { assertTrue(L.sounds.isEmpty()); continue; }
            Level.Particle pt = L.particles.get(0);
            assertEquals(ParticleTypes.f_123815_, pt.type());
            assertEquals(7, pt.count());
            // The 7 particles must be centred on the chest column at y 65.5, one block above the
            // chest's base.
            assertEquals(pos.m_123341_() + 0.5, pt.x());
            assertEquals(65.5, pt.y());
            Level.Sound s = L.sounds.get(0);
            assertEquals(SoundEvents.f_12275_, s.sound());
            assertTrue(s.pitch() >= 1 && s.pitch() < 1.4f);
        }
        // Puts game time back to 0 so later tests on the shared level start from a known time.
        L.setGameTime(0);
    }
}
