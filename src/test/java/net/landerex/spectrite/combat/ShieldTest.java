/*
 * Tests how Spectrite shields react to Spectrite damage and to blocked mob hits. The player, the
 * level L and the mob helpers come from DamageTest. raised starts using the main-hand shield and
 * ticks five times before any damage lands. block moves the shared level clock forward before each
 * hit, so the gap between hits decides whether the shield gains charge. Sneaking for one tick then
 * spends the charge on nearby mobs.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.combat.DamageTest.*;
import static net.landerex.spectrite.combat.SpectriteDamageSystem.applyDamage;
import static net.landerex.spectrite.combat.SpectriteShieldCharge.charge;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;
import net.landerex.spectrite.registry.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ShieldTest {
    /**
     * Builds a player at x holding the given shield and starts using it. The five ticks let that
     * use run before the test applies any damage.
     */
    static ServerPlayer raised(double x, Supplier<Item> shield) {
        ServerPlayer p = pl(x, 100, shield);
        p.startUsingItem(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 5; i++) p.tick();
        return p;
    }

    static void block(ServerPlayer p, Zombie z, int ticks) {
        // The clock moves before the hit, so ticks is the gap since the previous block. A gap of 0
        // means both hits fall in the same tick.
        L.setGameTime(L.m_46467_() + ticks);
        p.m_6469_(L.m_269111_().mobAttack(z), 1);
        p.m_20256_(Vec3.ZERO);
    }

    @Test
    void shieldBlocksSpectriteDamage() {
        ServerPlayer p = raised(0, ModItems.SPECTRITE_SHIELD);
        // A null source with amount 1 leaves health at 20, and entity event 29 is recorded for the
        // player.
        applyDamage(p, null, 1);
        assertEquals(20f, p.m_21223_());
        assertTrue(L.entityEvents.contains(new ServerLevel.EntityEvent(p, (byte) 29)));
        // A mob source with amount 4 is not fully absorbed: health goes from 20 to 11.5, a loss of
        // 8.5.
        applyDamage(p, mob(0, 102), 4);
        assertEquals(11.5f, p.m_21223_());
    }

    @Test
    void shieldLevels() {
        ServerPlayer d = raised(10, ModItems.DIAMOND_SPECTRITE_SHIELD), s = raised(20, ModItems.SPECTRITE_SHIELD),
                low = pl(30, 100, ModItems.SPECTRITE_SHIELD);
        // Superchromaticity on the plain shield lets it take amount 2 with no loss. low holds the
        // same shield without using it and loses 4.5 from amount 1.
        s.m_21211_().m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
        applyDamage(d, null, 1);
        applyDamage(s, null, 2);
        applyDamage(low, null, 1);
        assertEquals(19f, d.m_21223_());
        assertEquals(20f, s.m_21223_());
        assertEquals(15.5f, low.m_21223_());
    }

    @Test
    void chargeAndRelease() {
        ServerPlayer p = raised(40, ModItems.SPECTRITE_SHIELD);
        ItemStack s = p.m_21211_();
        Zombie z = mob(40, 102), ally = mob(40, 98);
        ally.team = p.team = "t4a";
        // Five blocks, each 10 ticks apart, leave a charge of 4.
        for (int i = 0; i < 5; i++) block(p, z, 10);
        assertEquals(4, charge(s));
        p.setShiftKeyDown(true);
        // One sneaking tick releases the charge. The zombie ends at 5.5, while the ally on team
        // t4a keeps 20 and the charge drops to 0.
        p.tick();
        assertEquals(5.5f, z.m_21223_());
        assertEquals(20f, ally.m_21223_());
        assertEquals(0, charge(s));
    }

    @Test
    void diamondChargeSpacingAndRange() {
        ServerPlayer p = raised(60, ModItems.DIAMOND_SPECTRITE_SHIELD);
        ItemStack s = p.m_21211_();
        Zombie z = mob(60, 102.5), far = mob(60, 103.5);
        // The clock moves by 0, then 9, then 1, then 10 ticks. After the first two hits the charge
        // is 1, and it only reaches 2 after the 10-tick gap.
        block(p, z, 0);
        block(p, z, 9);
        assertEquals(1, charge(s));
        block(p, z, 1);
        block(p, z, 10);
        assertEquals(2, charge(s));
        // A tick without sneaking keeps the charge.
        p.tick();
        assertEquals(2, charge(s));
        p.setShiftKeyDown(true);
        // The release hurts the zombie at 102.5 down to 15.5 and leaves the one at 103.5
        // untouched, so the diamond shield's burst stops somewhere between those two distances.
        p.tick();
        assertEquals(15.5f, z.m_21223_());
        assertEquals(20f, far.m_21223_());
        assertEquals(0, charge(s));
    }
}
