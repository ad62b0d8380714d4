/*
 * Checks the orb mob effects through damage calls and Forge events on players placed at x 43000
 * plus an offset. p(x, e, amp) creates a ServerPlayer in the overworld and, when e is not null,
 * gives it effect e for 200 ticks. The RegistryObject overload starts the test server first and
 * places the player at offset 0.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.registry.ModMobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.TestGame;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class OrbEffectsTest {
    static ServerPlayer p(double x, MobEffect e, int amp) {
        ServerPlayer p = new ServerPlayer(TestGame.overworld(), "o");
        p.m_6034_(43000 + x, 64, 0);
        if (e != null) p.m_7292_(new MobEffectInstance(e, 200, amp));
        return p;
    }

    static ServerPlayer p(RegistryObject<MobEffect> e, int amp) { TestGame.server(); return p(0, e.get(), amp); }

    @Test
    void berserkPushesVictimAway() {
        ServerPlayer a = p(BERSERK, 2), v = p(-2, null, 0);
        a.setYRot(90);
        v.m_6469_(v.m_269291_().playerAttack(a), 1);
        // An attacker with Berserk at amplifier 2, turned to yaw 90, pushes the victim two blocks
        // away to an x velocity of -1.15.
        assertEquals(-1.15, v.m_20184_().f_82479_, 1e-5);
    }

    @Test
    void enduranceAndLightweightFall() {
        // Each row holds kind, amplifier, damage and expected health; kind 0 is generic, 1 is out
        // of world and 2 is fall. Endurance turns 8 generic damage into 6 at amplifier 0 and 2 at
        // amplifier 2, but out-of-world damage keeps its full 8. Lightweight at amplifier 0 cuts a
        // fall of 10 to 8.
        float[][] c = {{0, 0, 8, 14}, {0, 2, 8, 18}, {1, 2, 8, 12}, {2, 0, 10, 12}};
        for (float[] k : c) {
            ServerPlayer v = p(k[0] == 2 ? LIGHTWEIGHT : ENDURANCE, (int) k[1]);
            var ds = v.m_269291_();
            v.m_6469_(k[0] == 0 ? ds.generic() : k[0] == 1 ? ds.fellOutOfWorld() : ds.fall(), k[2]);
            assertEquals(k[3], v.m_21223_(), 1e-5);
        }
    }

    @Test
    void lightweightJumpAboveJumpBoost() {
        ServerPlayer v = p(LIGHTWEIGHT, 2);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(v));
        // Lightweight at amplifier 2 gives an upward velocity of 0.3; with effect f_19603_ at
        // amplifier 0 this becomes 0.2, and at amplifier 2 it becomes 0.
        assertEquals(0.3, v.m_20184_().f_82480_, 1e-6);
        for (int jump = 0; jump < 3; jump += 2) {
            v = p(LIGHTWEIGHT, 2);
            v.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 200, jump));
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(v));
            assertEquals(jump == 0 ? 0.2 : 0, v.m_20184_().f_82480_, 1e-6);
        }
    }

    @Test
    void prosperityLooting() {
        ServerPlayer a = p(PROSPERITY, 1), v = p(2, null, 0);
        // l takes the values 0 and 3; an attacker with Prosperity at amplifier 1 raises looting to
        // at least 2, so the results are 2 and 3.
        for (int l = 0; l < 4; l += 3) {
            LootingLevelEvent e = new LootingLevelEvent(v, v.m_269291_().playerAttack(a), l);
            MinecraftForge.EVENT_BUS.post(e);
            assertEquals(Math.max(2, l), e.getLootingLevel());
        }
    }

    @Test
    void amphibiousDigSpeedAndAir() {
        // amp takes the values 0 and 3: the dig speed on stone reads 0.5 or 1, and over eight tick
        // events, with tick counts 16 to 23, air rises from 100 to 102 or 108.
        for (int amp = 0; amp < 4; amp += 3) {
            ServerPlayer v = p(AMPHIBIOUS, amp);
            v.setOnGround(true);
            v.wasTouchingWater = true;
            assertEquals(amp == 0 ? 0.5f : 1f, v.getDigSpeed(Blocks.STONE.m_49966_(), null), 1e-6);
            v.m_20301_(100);
            for (v.f_19797_ = 16; v.f_19797_ < 24; v.f_19797_++) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(v));
            assertEquals(amp == 0 ? 102 : 108, v.m_20146_());
        }
    }

    @Test
    void resilienceHalvesOrBlocksHarm() {
        for (int amp = 0; amp < 2; amp++) {
            ServerPlayer v = p(RESILIENCE, amp);
            v.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 1));
            v.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 200));
            MobEffectInstance w = v.m_21124_(MobEffects.f_19615_);
            // Resilience at amplifier 0 halves the 200-tick f_19615_ effect to 100, and at
            // amplifier 1 blocks it entirely; f_19603_ keeps its full 200 in both cases.
            assertEquals(amp == 0 ? 100 : -1, w == null ? -1 : w.m_19557_());
            assertEquals(200, v.m_21124_(MobEffects.f_19603_).m_19557_());
        }
    }
}
