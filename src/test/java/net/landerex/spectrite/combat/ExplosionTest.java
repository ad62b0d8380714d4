/*
 * Sets off spectrite explosions through melee attack events, mob attacks and projectile hits, then
 * checks the health of targets, bystanders and attackers together with the sounds, particles and
 * cooldowns recorded by L. hit calls Projectile's protected method m_6532_ by reflection and
 * passes a ready-made hit result. lastSound reads the final entry of the level's sound list, so it
 * only shows the most recent sound.
 */
package net.landerex.spectrite.combat;

import static net.landerex.spectrite.combat.DamageTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.landerex.spectrite.entity.*;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.Test;

class ExplosionTest {
    static void attack(ServerPlayer p, Entity t) { MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, t)); }

    static void hit(Projectile a, HitResult r) throws Exception {
        var m = Projectile.class.getDeclaredMethod("m_6532_", HitResult.class);
        m.setAccessible(true);
        m.invoke(a, r);
    }

    static Level.Sound lastSound() { return L.sounds.get(L.sounds.size() - 1); }

    @Test
    void meleeExplosion() {
        ServerPlayer p = pl(0, 200, ModItems.DIAMOND_SPECTRITE_SWORD);
        p.m_150109_().m_6836_(9, new ItemStack(ModItems.SPECTRITE_PICKAXE.get()));
        Zombie t = mob(0, 201), b = mob(1, 201);
        int n = L.particles.size();
        attack(p, t);
        // The target and the bystander one block away each lose 8.5, while the attacking player
        // loses nothing.
        assertEquals(11.5f, t.m_21223_());
        assertEquals(11.5f, b.m_21223_());
        assertEquals(20f, p.m_21223_());
        assertEquals(SoundEvents.f_11913_, lastSound().sound());
        assertEquals(6f, lastSound().pitch());
        // Only the particles added by this attack are counted, and 2 or 3 are accepted.
        n = L.particles.size() - n;
        assertTrue(n == 2 || n == 3);
        // Both the held sword and the spectrite pickaxe in slot 9 go on cooldown.
        assertTrue(p.m_36335_().m_41519_(ModItems.DIAMOND_SPECTRITE_SWORD.get()));
        assertTrue(p.m_36335_().m_41519_(ModItems.SPECTRITE_PICKAXE.get()));
        // A second attack during that cooldown leaves the new target at full health.
        Zombie t2 = mob(-1, 200);
        attack(p, t2);
        assertEquals(20f, t2.m_21223_());
    }

    @Test
    void meleeTiers() {
        ServerPlayer tool = pl(10, 200, ModItems.DIAMOND_SPECTRITE_PICKAXE), leg = pl(20, 200, ModItems.LEGENDARY_SPECTRITE_SWORD),
                none = pl(30, 200, ModItems.SPECTRITE_SWORD);
        Zombie a = mob(10, 201), b = mob(20, 201), c = mob(30, 210);
        attack(tool, a);
        // The diamond pickaxe's hit costs 4.5, and the legendary sword kills its target and plays
        // the mod's explosion sound.
        assertEquals(15.5f, a.m_21223_());
        attack(leg, b);
        assertEquals(0f, b.m_21223_());
        assertEquals(ModSounds.EXPLOSION.get(), lastSound().sound());
        // The attack on c uses an unenchanted sword, and afterwards no cooldown is set on it.
        c.m_146870_();
        attack(none, c);
        assertFalse(none.m_36335_().m_41519_(ModItems.SPECTRITE_SWORD.get()));
    }

    @Test
    void mobUnarmedBurst() {
        Zombie m = mob(0, 300), v = mob(1, 300), by = mob(2, 300);
        // ChromaticMobs.apply with 1.5 raises the mob to 30 health; its unarmed hit of 3 leaves
        // the victim at 17 and costs the bystander 4.5.
        ChromaticMobs.apply(m, 1.5);
        v.m_6469_(L.m_269111_().mobAttack(m), 3);
        assertEquals(17f, v.m_21223_());
        assertEquals(15.5f, by.m_21223_());
        assertEquals(30f, m.m_21223_());
    }

    @Test
    void mobWeaponAndExclusions() {
        Zombie w = mob(10, 300), v = mob(11, 300), by = mob(12, 300);
        Zombie c = mob(20, 300), plain = mob(20, 299), v2 = mob(21, 300), by2 = mob(22, 300);
        ChromaticMobs.apply(w, 1.5);
        ChromaticMobs.apply(c, 1.5);
        // Holding a diamond spectrite sword, the chromatic mob's hit costs the bystander 8.5.
        w.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DIAMOND_SPECTRITE_SWORD.get()));
        v.m_6469_(L.m_269111_().mobAttack(w), 3);
        assertEquals(11.5f, by.m_21223_());
        // Damage dealt through applyDamage by chromatic c, followed by an attack from a plain mob,
        // leaves the bystander by2 untouched.
        SpectriteDamageSystem.applyDamage(v2, c, 1);
        v2.m_6469_(L.m_269111_().mobAttack(plain), 8);
        assertEquals(20f, by2.m_21223_());
    }

    @Test
    void arrowExplodes() throws Exception {
        ServerPlayer p = pl(0, 400, ModItems.SPECTRITE_BOW);
        var a = new SpectriteArrowEntity(ModEntities.SPECTRITE_ARROW.get(), p, L);
        Zombie z = mob(0, 401), far = mob(0, 403);
        hit(a, new EntityHitResult(z));
        // The target loses 14.5 and the zombie two blocks further on is unharmed; the player is
        // also unhurt, and the arrow is reported by m_213877_ afterwards.
        assertEquals(5.5f, z.m_21223_());
        assertEquals(20f, far.m_21223_());
        assertEquals(20f, p.m_21223_());
        assertTrue(a.m_213877_());
    }

    @Test
    void arrowTiers() throws Exception {
        ServerPlayer p = pl(10, 400, ModItems.SPECTRITE_BOW);
        Zombie a = mob(10, 401), b = mob(20, 401), c = mob(30, 401);
        var n = new NetheriteSpectriteArrowEntity(ModEntities.NETHERITE_SPECTRITE_ARROW.get(), p, L);
        var d = new DiamondSpectriteArrowEntity(ModEntities.DIAMOND_SPECTRITE_ARROW.get(), 4020, 65, 401, L);
        var s = new SpectriteArrowEntity(ModEntities.SPECTRITE_ARROW.get(), 4030, 65, 401, L);
        d.setSuperchromatic(true);
        s.setSuperchromatic(true);
        // The netherite arrow hits a block at its own position and costs a 11.5; the
        // superchromatic diamond arrow costs b 8.5, and the superchromatic spectrite arrow kills
        // c.
        hit(n, new BlockHitResult(n.m_20182_(), Direction.UP, n.m_20183_(), false));
        hit(d, new EntityHitResult(b));
        hit(s, new EntityHitResult(c));
        assertEquals(8.5f, a.m_21223_());
        assertEquals(11.5f, b.m_21223_());
        assertEquals(0f, c.m_21223_());
    }
}
