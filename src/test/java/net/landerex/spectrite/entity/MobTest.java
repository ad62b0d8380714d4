/*
 * Tests Spectrite mob spawning, chromatic buffs and the special behaviour of each Spectrite mob.
 * It uses its own ServerLevel. spawn replays the finalize-spawn sequence, and its spawn type
 * depends on the mob's x. Tests that change Config statics or game rules put them back afterwards,
 * in finally blocks or final statements. Many checks join several values into one string, so a
 * single mismatch shows all of them together.
 */
package net.landerex.spectrite.entity;

import static net.landerex.spectrite.Config.*;
import static net.landerex.spectrite.combat.ChromaticMobs.*;
import static net.landerex.spectrite.registry.ModEntities.*;
import static net.minecraft.world.entity.MobSpawnType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.combat.*;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MobTest {
  /**
   * all and last search this level. Entities left by earlier tests stay in it, so the drop checks
   * compare counts from before and after.
   */
  static final ServerLevel L = new ServerLevel(TestGame.server(), Level.OVERWORLD);
  static final EntityType<Zombie> Z = EntityType.ZOMBIE;

  /**
   * mk only creates the entity at (x, 64, 0). at also adds it to the level.
   */
  static <T extends Entity> T mk(EntityType<? extends T> t, double x) { T e = t.m_20615_(L); e.m_6034_(x, 64, 0); return e; }
  static <T extends Entity> T at(EntityType<? extends T> t, double x) { T e = mk(t, x); L.m_7967_(e); return e; }
  static boolean spawn(Mob m) {
    // A negative x gives SPAWNER, an x above 99 gives CHUNK_GENERATION, and anything else gives
    // NATURAL. So -1, 100 and 0 pick the three cases.
    var e = new MobSpawnEvent.FinalizeSpawn(m, L, 0, 0, 0, L.m_6436_(m.m_20183_()), m.m_20185_() < 0 ? SPAWNER : m.m_20185_() > 99 ? CHUNK_GENERATION : NATURAL, null, null, null);
    // The game's order: the event, finalizeSpawn unless it was cancelled, then the mob joins unless its spawn was.
    MinecraftForge.EVENT_BUS.post(e);
    if (!e.isCanceled()) m.m_6518_(L, e.getDifficulty(), e.getSpawnType(), null, null);
    if (!e.isSpawnCancelled()) L.m_7967_(m);
    // Returns true when the spawn was cancelled. In spawnSwap that means the mob was replaced by a
    // Spectrite mob, which last then finds.
    return e.isSpawnCancelled();
  }

  static <T> List<T> all(Class<T> c) { return L.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList(); }
  /**
   * Assumes getAllEntities lists the newest entity last.
   */
  static <T> T last(Class<T> c) { List<T> l = all(c); return l.get(l.size() - 1); }

  /**
   * Reads Mob's private goal selector by its field name and returns the goal at priority 4.
   * findAny().get() throws if that priority has no goal.
   */
  static Goal goal(Mob m) throws Exception {
    var f = Mob.class.getDeclaredField("f_21345_");
    f.setAccessible(true);
    return ((GoalSelector) f.get(m)).getAvailableGoals().stream().filter(w -> w.getPriority() == 4).findAny().get().getGoal();
  }

  static String burst(Mob a) {
    double x = a.m_20185_();
    // Adds a Spectrite blaze next to the attacker and a zombie buffed by 2 one block further on.
    // The attacker then hits a fresh zombie. The result joins the hit's outcome, the bystander's
    // health and the blaze's health, so a burst that spares the blaze reads "true 15.5 50.0".
    Mob b = at(SPECTRITE_BLAZE.get(), x + 1), by = at(Z, x + 2);
    ChromaticMobs.apply(by, 2);
    return a.m_7327_(at(Z, x + 1)) + " " + by.m_21223_() + " " + b.m_21223_();
  }

  // Spawns m on day `day`, its random's draw number `skip` in [lo, hi).
  static double roll(Mob m, long day, int skip, double lo, double hi) {
    // Searches seeds from 0 upward for the first java.util.Random whose draw after skip discarded
    // doubles falls in [lo, hi). The mob's random is then reseeded with that seed, so the spawn
    // reads the chosen value. The loop never ends if no seed fits.
    for (long s = 0; ; s++) {
      Random r = new Random(s);
      for (int i = 0; i < skip; i++) r.nextDouble();
      double d = r.nextDouble();
      if (d < lo || d >= hi) continue;
      // One day is 24000 ticks, so day 23 becomes time 552000.
      L.setDayTime(day * 24000);
      m.m_217043_().m_188584_(s);
      spawn(m);
      return multiplierOf(m);
    }
  }

  @Test
  void spawnSwap() {
    double c = spectriteMobChance, h = spectriteMobChanceHard;
    try {
      spectriteMobChance = 1;
      spectriteMobChanceHard = 0;
      var sk = EntityType.f_20524_;
      for (var t : List.of(sk, EntityType.f_20497_, EntityType.f_20558_, EntityType.f_20551_, EntityType.f_20566_)) {
        // At x = 100, which is chunk generation, with chance 1, each vanilla type is cancelled and
        // replaced. The replacement's id must equal spectrite:spectrite_ followed by the vanilla
        // type's string from index 10 on.
        assertTrue(spawn(mk(t, 100)));
        Mob r = last(Mob.class);
        assertEquals("spectrite:spectrite_" + (t + "").substring(10), r.m_6095_() + "");
        // A replacement holds a main-hand item only when it is a Spectrite skeleton.
        assertEquals(r instanceof AbstractSpectriteSkeleton, !r.m_21205_().m_41619_());
      }
      // Spawner spawns and zombies are never swapped.
      assertFalse(spawn(mk(sk, -1)));
      assertFalse(spawn(mk(Z, 0)));
      for (Difficulty d : Difficulty.values()) {
        L.setDifficulty(d);
        // With a hard chance of 0, a natural skeleton is swapped only on EASY and NORMAL. The loop
        // leaves the level on HARD, the last value.
        assertEquals(d == Difficulty.EASY || d == Difficulty.NORMAL, spawn(mk(sk, 0)));
      }
      spectriteMobChanceHard = 1;
      // On that HARD level, a hard chance of 1 swaps the skeleton again.
      assertTrue(spawn(mk(sk, 0)));
    } finally {
      spectriteMobChance = c;
      spectriteMobChanceHard = h;
      L.setDifficulty(Difficulty.NORMAL);
    }
  }

  @Test
  void chromaticBuff() {
    List<Mob> m = List.of(mk(Z, 200), mk(Z, 200), mk(Z, 200), mk(SPECTRITE_CREEPER.get(), 200));
    for (int i = 0; i < 4; i++) {
      // The forced tag picks a tier. "gold" gives NONE, and the creeper's "chroma" gives PRISMATIC
      // with a multiplier of 1.5, where the zombie's gives 3.0.
      m.get(i).getPersistentData().putString(ChromaticSpawns.FORCE_TAG, "Chromatic prismatic gold chroma".split(" ")[i]);
      L.m_7967_(m.get(i));
    }
    Mob z = m.get(0);
    assertEquals("[CHROMATIC, PRISMATIC, NONE, PRISMATIC][2.3, 3.0, 0.0, 1.5]", m.stream().map(ChromaticMobs::tierOf).toList() + "" + m.stream().map(ChromaticMobs::multiplierOf).toList());
    // For the CHROMATIC zombie at 2.3, 46.0 is 20 × 2.3 and 6.9 is 3 × 2.3.
    assertEquals("46.0 6.9 0.30475 false", z.m_21223_() + " " + (float) z.m_21133_(Attributes.f_22281_) + " "
        + (float) z.m_21133_(Attributes.f_22279_) + " " + z.m_21205_().m_41619_());
  }

  @Test
  void chromaticChance() {
    // On day 23 a first draw in [.088, .09) makes the mob chromatic and one in [.09, .092) does
    // not, so the cutoff lies at .09.
    assertTrue(roll(mk(Z, 0), 23, 0, .088, .09) > 0);
    assertEquals(0, roll(mk(Z, 0), 23, 0, .09, .092));
    // A wither boss stays unbuffed even on a draw that low.
    assertEquals(0, roll(new WitherBoss((EntityType) Z, L), 23, 0, .04, .042));
    double c = chromaticBaseChanceNormal, h = chromaticMaxChanceNormal;
    try {
      chromaticBaseChanceNormal = chromaticMaxChanceNormal = 1;
      // With both chances at 1, a second draw of 0.5 on day 0 gives 1.745, while a draw near .1667
      // on day 40 gives at least 2.
      assertEquals(1.745, roll(mk(Z, 0), 0, 1, .5, .5001), 1e-4);
      assertTrue(roll(mk(Z, 0), 40, 1, .1667, .17) >= 2);
    } finally {
      chromaticBaseChanceNormal = c;
      chromaticMaxChanceNormal = h;
      L.setDayTime(0);
    }
  }

  @Test
  void chromaticGearAfterDefaultGear() {
    double c = chromaticBaseChanceNormal, h = chromaticMaxChanceNormal;
    try {
      chromaticBaseChanceNormal = chromaticMaxChanceNormal = 1;
      Mob s = mk(EntityType.f_20524_, -1);
      spawn(s);
      // A chromatic skeleton from a spawner holds a main-hand item from the spectrite namespace.
      assertEquals("spectrite", ForgeRegistries.ITEMS.getKey(s.m_21205_().m_41720_()).m_135827_());
      s.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
      // When the skeleton joins again after its hand was emptied, it gets no new gear.
      MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(s, L, true));
      assertTrue(s.m_21205_().m_41619_());
    } finally {
      chromaticBaseChanceNormal = c;
      chromaticMaxChanceNormal = h;
    }
  }

  @Test
  void skeletonGear() throws Exception {
    int[] n = new int[2];
    for (int i = 0; i < 400; i++) {
      AbstractSpectriteSkeleton k = (i % 2 == 0 ? SPECTRITE_SKELETON : SPECTRITE_WITHER_SKELETON).get().m_20615_(L);
      // Each of the 400 skeletons gets a fixed seed, so the bow counts do not change between runs.
      k.m_217043_().m_188584_(i * 0x9E3779B97F4A7C15L);
      k.m_6518_(L, new DifficultyInstance(Difficulty.HARD, 9999999, 9999999, 1), NATURAL, null, null);
      boolean bow = k.m_21205_().m_41720_() instanceof BowItem;
      n[i % 2] += bow ? 1 : 0;
      // A skeleton has an off-hand item and a bow goal at priority 4 only when it holds a bow. Its
      // health is always 50.
      assertEquals(bow + " " + bow + " 50.0", !k.m_6844_(EquipmentSlot.OFFHAND).m_41619_() + " " + (goal(k) instanceof RangedBowAttackGoal) + " " + k.m_21223_());
    }
    // Out of 200 each, about 140 plain skeletons and 60 wither skeletons get bows, within 20
    // either way.
    assertEquals(140, n[0], 20);
    assertEquals(60, n[1], 20);
  }

  @Test
  void skeletonAttacks() {
    SpectriteSkeleton k = at(SPECTRITE_SKELETON.get(), 300);
    SpectriteWitherSkeleton w = at(SPECTRITE_WITHER_SKELETON.get(), 290);
    Zombie v = at(Z, 290);
    k.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPECTRITE_BOW.get()));
    k.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.SPECTRITE_ARROW.get()));
    k.m_6504_(v, 1);
    assertInstanceOf(SpectriteArrowEntity.class, last(Projectile.class));
    // The wither skeleton's hit takes the zombie from 20 to 16 and gives it the f_19615_ effect
    // for 200 ticks. m_7301_ returns false for that same effect on the wither skeleton.
    assertEquals("true 16.0 200 false", w.m_7327_(v) + " " + v.m_21223_() + " " + v.m_21124_(MobEffects.f_19615_).m_19557_() + " "
        + w.m_7301_(new MobEffectInstance(MobEffects.f_19615_, 9)));
    k.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPECTRITE_SWORD.get()));
    assertEquals("true 15.5 50.0", burst(k));
    Creeper c = mk(EntityType.f_20558_, 0);
    for (int p = 0; p < 3; p++) {
      c.setPowered(p > 0);
      int n = all(ItemEntity.class).size();
      // The same creeper kills three wither skeletons, unpowered, powered, then powered again.
      // Only the first powered kill adds a drop.
      at(SPECTRITE_WITHER_SKELETON.get(), 310).m_6469_(L.m_269111_().mobAttack(c), 999);
      assertEquals(p == 1 ? n + 1 : n, all(ItemEntity.class).size());
    }
    assertEquals(ModItems.SPECTRITE_WITHER_SKELETON_SKULL.get(), last(ItemEntity.class).getItem().m_41720_());
  }

  @Test
  void blazeBurst() throws Exception {
    SpectriteBlaze b = at(SPECTRITE_BLAZE.get(), 400);
    b.setTarget(at(Z, 410));
    Goal g = goal(b);
    assertTrue(g.m_8036_());
    g.m_8056_();
    String s = "";
    // The log adds F and the tick when the fireball count rises, C when the blaze catches fire and
    // c when the fire goes out.
    for (int i = 1, n = 0, f; i < 180; i++, n = f) {
      boolean on = b.isOnFire();
      g.m_8037_();
      if ((f = all(SpectriteFireballEntity.class).size()) > n) s += "F" + i;
      if (b.isOnFire() != on) s += (on ? "c" : "C") + i;
    }
    // Fire starts at tick 1. Fireballs follow at 61, 67 and 73, six ticks apart. Fire ends at 79
    // and returns at 179.
    assertEquals("C1F61F67F73c79C179", s);
  }

  @Test
  void fireballImpact() throws Exception {
    // The protected hit handler is invoked by reflection so an impact can be simulated without
    // flight.
    var hit = Projectile.class.getDeclaredMethod("m_6532_", HitResult.class);
    hit.setAccessible(true);
    SpectriteBlaze b = at(SPECTRITE_BLAZE.get(), 500);
    Zombie t = at(Z, 520), by = at(Z, 522);
    SpectriteCreeper s = at(SPECTRITE_CREEPER.get(), 521);
    var f = new SpectriteFireballEntity(SPECTRITE_FIREBALL.get(), L, b, 0, 0, 1);
    hit.invoke(f, new EntityHitResult(t));
    // The struck zombie drops to 15.0 and gets 100 fire ticks, the bystander drops to 12.0, and
    // the Spectrite creeper keeps 50.
    assertEquals("15.0 12.0 50.0 100", t.m_21223_() + " " + by.m_21223_() + " " + s.m_21223_() + " " + t.getRemainingFireTicks());
    AreaEffectCloud c = last(AreaEffectCloud.class);
    // The impact leaves a Damage IV cloud of radius 2.5 owned by the blaze, and m_213877_ on the
    // fireball is true.
    assertEquals(List.of(ModPotions.SPECTRITE_DAMAGE_IV.get(), 2.5f, b, true), List.of(c.m_146791_(), c.m_19743_(), c.getOwner(), f.m_213877_()));
    var rule = L.m_46469_().getRule(GameRules.f_46132_);
    for (int i = 0; i < 2; i++) {
      BlockPos p = new BlockPos(540 + i * 9, 64, 0);
      // Spectrite fire appears above the struck block only while rule f_46132_ is on. The rule is
      // set back to on afterwards.
      rule.set(i == 0, null);
      hit.invoke(new SpectriteFireballEntity(SPECTRITE_FIREBALL.get(), L, b, 0, 0, 1), new BlockHitResult(Vec3.ZERO, Direction.UP, p, false));
      assertEquals(i == 0, L.m_8055_(p.m_7494_()).m_60734_() == ModBlocks.SPECTRITE_FIRE.get());
    }
    rule.set(true, null);
  }

  @Test
  void creeperBlast() {
    String log = "";
    for (int i = 0; i < 5; i++) {
      // Cases 0 and 1 are Spectrite creepers, unpowered and powered. Cases 2 and 3 are vanilla
      // creepers, unpowered and powered. Case 4 is an unpowered vanilla creeper buffed by 1.5.
      Creeper c = at(i < 2 ? SPECTRITE_CREEPER.get() : EntityType.f_20558_, 600 + 20 * i);
      c.setPowered(i % 2 == 1);
      if (i > 3) ChromaticMobs.apply(c, 1.5);
      int p = L.particles.size();
      c.setSwellDir(1);
      // Thirty ticks of swelling are enough for every case to explode.
      for (int t = 0; t < 30; t++) c.tick();
      Explosion e = L.explosions.get(L.explosions.size() - 1);
      assertSame(c, e.getExploder());
      p = L.particles.size() - p;
      AreaEffectCloud a = last(AreaEffectCloud.class);
      // The log holds the explosion radius and the number of new particles. For Spectrite creepers
      // it also holds the cloud radius, whether the cloud is Damage V, and the last sound's
      // volume. The buffed creeper's particle count may be 2 or 3.
      log += e.getRadius() + " " + (i < 4 || p < 2 || p > 3 ? p : "2-3") + (i > 1 ? "," : " " + a.m_19743_()
          + (a.m_146791_() == ModPotions.SPECTRITE_DAMAGE_V.get()) + L.sounds.get(L.sounds.size() - 1).volume() + ",");
    }
    // Powering doubles the radius and particles: Spectrite 4.0 with 24 becomes 8.0 with 48, and
    // vanilla 3.0 becomes 6.0. A 1.5 buff on a vanilla creeper gives a radius of 3.5.
    assertEquals("4.0 24 3.5false4.0,8.0 48 7.5true5.0,3.0 0,6.0 0,3.5 2-3,", log);
  }

  @Test
  void creeperBlastObeysMobGriefing() {
    var rule = L.m_46469_().getRule(GameRules.f_46132_);
    for (int i = 0; i < 2; i++) {
      rule.set(i == 0, null);
      Creeper c = at(SPECTRITE_CREEPER.get(), 760 + 20 * i);
      c.setSwellDir(1);
      for (int t = 0; t < 30; t++) c.tick();
      // The explosion breaks blocks only while rule f_46132_ is on.
      assertEquals(i == 0, L.explosions.get(L.explosions.size() - 1).interactsWithBlocks());
    }
    rule.set(true, null);
  }

  @Test
  void enderman() {
    SpectriteEnderman e = at(SPECTRITE_ENDERMAN.get(), 700);
    assertEquals("true 15.5 50.0", burst(e));
    int n = all(ItemEntity.class).size();
    e.m_6469_(L.m_269111_().generic(), 999);
    assertEquals(n + 1, all(ItemEntity.class).size());
    ItemStack o = last(ItemEntity.class).getItem();
    assertEquals(ModItems.SPECTRITE_ORB.get(), o.m_41720_());
    // The single drop is a Spectrite orb whose mask matches one of the OrbColor values.
    assertTrue(Arrays.stream(OrbColor.VALUES).anyMatch(c -> c.mask() == SpectriteOrbs.maskOf(o)));
  }
}
