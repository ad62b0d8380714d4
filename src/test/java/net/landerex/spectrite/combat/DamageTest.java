/*
 * Calls the static damage helpers of SpectriteDamageSystem on zombies and reads their health back.
 * mob and pl spawn at x 4000 plus an offset in the shared overworld L. Other tests import mob and
 * pl, and they pass different offsets, so their entities are placed apart.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.combat.SpectriteDamageSystem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class DamageTest {
    static final ServerLevel L = TestGame.overworld();

    static Zombie mob(double x, double z) {
        Zombie m = EntityType.ZOMBIE.m_20615_(L);
        m.m_6034_(4000 + x, 64, z);
        L.m_7967_(m);
        return m;
    }

    static ServerPlayer pl(double x, double z, Supplier<Item> held) {
        ServerPlayer p = TestGame.player(L);
        p.m_6034_(4000 + x, 64, z);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held.get()));
        return p;
    }

    @Test
    void levelledDamage() {
        Zombie a = mob(0, 0), b = mob(0, 0), c = mob(0, 0), d = mob(0, 0);
        // From 20 health, level 2 deals 8.5, level 3 deals 14.5, a half step at 2 deals 11.5, and
        // dispersed level 3 with 0.5 deals 7.
        applyDamage(a, null, 2);
        applyDamage(b, null, 3);
        applyHalfStepDamage(c, null, 2);
        applyDispersedDamage(d, null, 3, 0.5);
        assertEquals(11.5f, a.m_21223_());
        assertEquals(5.5f, b.m_21223_());
        assertEquals(8.5f, c.m_21223_());
        assertEquals(13f, d.m_21223_());
    }

    @Test
    void resistanceAndPower() {
        Zombie r1 = mob(0, 0), r2 = mob(0, 0), pow = mob(0, 0), t = mob(0, 0), u = mob(0, 0);
        r1.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(), 99, 0));
        r2.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_RESISTANCE.get(), 99, 1));
        pow.m_7292_(new MobEffectInstance(ModMobEffects.SPECTRITE_POWER.get(), 99, 0));
        // Resistance at amplifier 0 makes a level-3 hit cost 8.5, the same as level 2, and
        // amplifier 1 cancels a level-2 hit entirely.
        applyDamage(r1, null, 3);
        assertEquals(11.5f, r1.m_21223_());
        applyDamage(r2, null, 2);
        assertEquals(20f, r2.m_21223_());
        // Level 0 deals nothing by itself, but an attacker with Power at amplifier 0 turns it into
        // a 4.5 hit.
        applyDamage(t, pow, 0);
        assertEquals(15.5f, t.m_21223_());
        applyDamage(u, null, 0);
        assertEquals(20f, u.m_21223_());
        // Invulnerability time is cleared so that the plain 5-damage hit lands, and Resistance
        // does not lower that generic damage.
        r2.invulnerableTime = 0;
        r2.m_6469_(L.m_269111_().generic(), 5);
        assertEquals(15f, r2.m_21223_());
    }
}
