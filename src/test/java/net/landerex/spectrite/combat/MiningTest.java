/*
 * Mines the centre of a 3x3x3 stone cube with spectrite tools and checks which other cells break,
 * the cooldowns, the config switches and the BreakSpeed cap. miner places the player at 44000, 70,
 * 0 with a given yaw and pitch, and the test results show that the view direction picks the plane
 * that breaks. mine builds each cube 10 blocks further along z through the shared counter z, so
 * cubes do not overlap. It then calls the item's m_6813_ directly and reports every cell that
 * turned to air as three digits of offset +1, e.g. index 13 gives "111", the centre.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import java.util.function.Supplier;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class MiningTest {
    static int z;
    static final BlockState S = Blocks.STONE.m_49966_();

    static ServerPlayer miner(RegistryObject<Item> tool, float yaw, float pitch) {
        ServerPlayer p = OrbEffectsTest.p(1000, null, 0);
        p.m_7678_(44000, 70, 0, yaw, pitch);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(tool.get()));
        return p;
    }

    // offsets (+1) that turn to air when the centre of a stone cube (sand at 1,1,0) is mined
    static String mine(ServerPlayer p) {
        var l = p.m_9236_();
        // The z counter moves before use, so the cube's z is always new; other code reads z + 10
        // to predict where the next cube will go.
        BlockPos c = new BlockPos(44000, 64, z += 10);
        int n = l.particles.size(), snd = l.sounds.size();
        // Index i splits into x = i / 9, y = i / 3 % 3 and z = i % 3, each minus 1; index 25, at
        // offset 1,1,0, gets Blocks.f_49992_ instead of stone.
        for (int i = 0; i < 27; i++) l.m_46597_(c.m_7918_(i / 9 - 1, i / 3 % 3 - 1, i % 3 - 1), i == 25 ? Blocks.f_49992_.m_49966_() : S);
        ItemStack s = p.m_21205_();
        s.m_41720_().m_6813_(s, l, S, c, p);
        String b = "";
        for (int i = 0; i < 27; i++) if (l.m_8055_(c.m_7918_(i / 9 - 1, i / 3 % 3 - 1, i % 3 - 1)).m_60795_()) b += i / 9 + "" + i / 3 % 3 + i % 3 + " ";
        // Each entry is three digits plus a space, so length / 4 counts the broken cells; for each
        // broken cell the method expects one particle and one dropped item, and a single sound
        // whenever anything broke.
        int k = b.length() / 4;
        assertEquals(k, l.particles.size() - n);
        assertEquals(k, l.m_6443_(ItemEntity.class, new AABB(c, c).m_82400_(2), e -> true).size());
        assertEquals(k > 0 ? 1 : 0, l.sounds.size() - snd);
        return b;
    }

    @Test
    void hammer() {
        ServerPlayer p = miner(SPECTRITE_PICKAXE, 0, 0);
        // Facing yaw 0 breaks the x-y plane at z offset 0, except cell 221 (index 25), which holds
        // the non-stone block.
        assertEquals("001 011 021 101 111 121 201 211 ", mine(p));
        assertTrue(p.m_36335_().m_41519_(SPECTRITE_PICKAXE.get()));
        // While the cooldown runs, nothing breaks, not even the centre.
        assertEquals("", mine(p));
        // Pitch 90 switches to the x-z plane at y offset 0.
        assertEquals("010 011 012 110 111 112 210 211 212 ", mine(miner(SPECTRITE_PICKAXE, 0, 90)));
        // An axe used on stone breaks nothing.
        assertEquals("", mine(miner(SPECTRITE_AXE, 0, 0)));
    }

    @Test
    void crossWithReducedCooldown() {
        ServerPlayer p = miner(DIAMOND_SPECTRITE_PICKAXE, -90, 0);
        p.m_21205_().m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
        // The diamond pickaxe breaks four neighbours in the y-z plane around the centre, and the
        // centre cell itself is not in the list.
        assertEquals("101 110 112 121 ", mine(p));
        var cd = p.m_36335_();
        // The cooldown is checked before each tick: it is active for checks 0 to 13 and over at
        // check 14, so it lasts 14 ticks.
        for (int t = 0; t < 15; t++, cd.tick()) assertEquals(t < 14, cd.m_41519_(DIAMOND_SPECTRITE_PICKAXE.get()));
    }

    @Test
    void notWhenSneakingOrSwitchedOff() {
        ServerPlayer p = miner(SPECTRITE_PICKAXE, 0, 0);
        p.setShiftKeyDown(true);
        assertEquals("", mine(p));
        // With both pattern switches off, neither the hammer nor the cross pattern breaks
        // anything.
        Config.enableHammerLikeMining = Config.enableCrossLikeMining = false;
        try {
            assertEquals("", mine(miner(SPECTRITE_PICKAXE, 0, 0)) + mine(miner(DIAMOND_SPECTRITE_PICKAXE, 0, 0)));
        } finally {
            Config.enableHammerLikeMining = Config.enableCrossLikeMining = true;
        }
    }

    static BlockPos guarded;

    @Test
    void neighbourBreaksAsThePlayersOwn() {
        // This listener stays on the global bus after the test; it cancels any BreakEvent at
        // guarded, which is left null until the next line.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BlockEvent.BreakEvent.class, e -> e.setCanceled(e.getPos().equals(guarded)));
        // 43999 and z + 10 point at offset -1,0,0 of the next cube, so "011" drops out of the
        // result.
        guarded = new BlockPos(43999, 64, z + 10);
        assertEquals("001 021 101 111 121 201 211 ", mine(miner(SPECTRITE_PICKAXE, 0, 0)));
        ServerPlayer p = miner(SPECTRITE_AXE, 0, 0);
        var l = p.m_9236_();
        // The chest beside the centre breaks along with the stone, and the name given through
        // m_58638_ is still on the dropped item.
        BlockPos c = new BlockPos(44000, 64, z += 10), n = c.m_7918_(1, 0, 0);
        l.m_46597_(n, ModBlocks.SPECTRITE_CHEST.get().m_49966_());
        ((ChestBlockEntity) l.m_7702_(n)).m_58638_(Component.m_237113_("Loot"));
        p.m_21205_().m_41720_().m_6813_(p.m_21205_(), l, S, c, p);
        assertEquals("Loot", l.m_6443_(ItemEntity.class, new AABB(n, n).m_82400_(1), e -> true).get(0).getItem().m_41786_().getString());
    }

    /**
     * Posts a BreakSpeed event with starting speed f and returns the speed the handlers leave
     * behind.
     */
    static float speed(ServerPlayer p, Supplier<? extends Block> b, float f) {
        var e = new PlayerEvent.BreakSpeed(p, b.get().m_49966_(), f, null);
        MinecraftForge.EVENT_BUS.post(e);
        return e.getNewSpeed();
    }

    @Test
    void speedCapBelowDiamond() {
        ServerPlayer p = miner(DIAMOND_SPECTRITE_PICKAXE, 0, 0);
        // The diamond spectrite pickaxe keeps speed 6 on spectrite sand; an iron pickaxe is capped
        // at 1 on that sand and on both ladders. A starting speed of 0.5 stays as it is, and stone
        // is unaffected.
        assertEquals(6f, speed(p, ModBlocks.SPECTRITE_SAND, 6));
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new PickaxeItem(Tiers.IRON, 1, -2.8f, new Item.Properties())));
        assertEquals(1f, speed(p, ModBlocks.SPECTRITE_SAND, 6));
        assertEquals(1f, speed(p, ModBlocks.SPECTRITE_LADDER, 6));
        assertEquals(1f, speed(p, ModBlocks.DIAMOND_LADDER, 6));
        assertEquals(.5f, speed(p, ModBlocks.DIAMOND_LADDER, .5f));
        assertEquals(6f, speed(p, () -> Blocks.STONE, 6));
    }
}
