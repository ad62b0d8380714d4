/*
 * Tests where the skull structure chooses its generation point and what placing its piece builds.
 * Every draw comes from r, which returns fixed values, so results are repeatable. The structure is
 * parsed from the mod's JSON with its codec and run against the shared ChunkGenerator G. Tests set
 * G's baseHeight and baseColumn lambdas before calling find, and those settings stay in place for
 * later calls because G is static.
 */
package net.landerex.spectrite.worldgen;

import static net.landerex.spectrite.block.SpectriteOdd.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.InputStreamReader;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import org.junit.jupiter.api.Test;

public class StructureTest {
  static final BlockState S = Blocks.STONE.m_49966_();
  static final ChunkGenerator G = new ChunkGenerator();

  /** Always draws i, d and f. */
  public static RandomSource r(int i, double d, float f) {
    return new RandomSource() {
      // Seeding is ignored, so reseeding never changes the fixed draws.
      public void m_188584_(long s) {}
      public int m_188503_(int b) { return i; }
      public boolean m_188499_() { return false; }
      public float m_188501_() { return f; }
      public double m_188500_() { return d; }
      // The gaussian draw is always 0.
      public double m_188583_() { return 0; }
    };
  }

  /**
   * Chunk (50, 60) has block origin (800, 960). The integer draw is 2, the float draw .1, and the
   * double draw is d. Returns null when no valid point is found.
   */
  static Structure.GenerationStub find(String n, ServerLevel l, double d) throws Exception {
    var s = SpectriteSkullStructure.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(new InputStreamReader(
        StructureTest.class.getResourceAsStream("/data/spectrite/worldgen/structure/spectrite_skull" + n + ".json")))).result().get();
    return s.findValidGenerationPoint(new Structure.GenerationContext(G, new RandomState(), l.getStructureManager(),
        new WorldgenRandom(r(2, d, .1f)), new ChunkPos(50, 60), l)).orElse(null);
  }

  /**
   * The column starts at y 0: its first `solid` entries are stone and the rest air, up to 99. For
   * example, solid = 81 fills y 0–80, and the expected nether y is 80. With no stone the expected
   * y is 7.
   */
  static int y(int solid) throws Exception {
    BlockState[] a = new BlockState[99];
    for (int i = 0; i < 99; i++) a[i] = i < solid ? S : Blocks.f_50016_.m_49966_();
    G.baseColumn = (x, z) -> new NoiseColumn(0, a);
    return find("_nether", TestGame.server().m_129880_(Level.NETHER), 0).position().m_123342_();
  }

  @Test
  void generationPoint() throws Exception {
    ServerLevel o = TestGame.overworld();
    // Only column (816, 973) has height 70. Changing d from .0625 to .062 moves the chosen point
    // from y -57 to 70, and with all heights 29, .062 finds no point.
    G.baseHeight = (x, z) -> x == 816 && z == 973 ? 70 : 29;
    assertEquals(new BlockPos(801, -57, 961), find("", o, .0625).position());
    assertEquals(70, find("", o, .062).position().m_123342_());
    G.baseHeight = (x, z) -> 29;
    assertNull(find("", o, .062));
    assertEquals(80, y(81));
    assertEquals(7, y(0));
  }

  @Test
  void piece() throws Exception {
    // A fresh level keeps this test's blocks and entities apart from the shared overworld.
    ServerLevel l = new ServerLevel(TestGame.server(), Level.OVERWORLD);
    BlockState b = ModBlocks.SPECTRITE_BRICKS.get().m_49966_();
    l.getStructureManager().put(new ResourceLocation("spectrite:spectrite_skull"), new StructureTemplate()
        .addBlock(new BlockPos(10, 13, 12), Blocks.f_50087_.m_49966_()).addDataMarker(new BlockPos(2, 1, 2), "01111111").addDataMarker(new BlockPos(4, 1, 2), "20")
        .addDataMarker(new BlockPos(6, 1, 2), "90"));
    var stub = find("", l, .5);
    BlockPos o = stub.position();
    int[][] pillars = {{11, 7, -4}, {17, 7, -1}, {11, 23, -2}};
    for (int[] p : pillars) l.m_46597_(o.m_7918_(p[0], p[2], p[1]), S);
    // The box spans x and z 0–999 and y -64–99, so nothing of the piece is clipped.
    stub.getPiecesBuilder().build().get(0).m_213694_(l, null, G, r(2, 0, 0), new BoundingBox(0, -64, 0, 999, 99, 999), null, o);
    assertEquals("spectrite:chests/spectrite_dungeon_high", ((RandomizableContainerBlockEntity) l.m_7702_(o.m_7918_(10, 13, 12))).getLootTable() + "");
    String s = "";
    for (int[] p : pillars) {
      // Starts at the origin height above each pillar and steps down while the block below is
      // spectrite bricks. It records the lowest brick offset, then a facing letter or "." for each
      // of five neighbours.
      BlockPos q = o.m_7918_(p[0], 0, p[1]);
      while (l.m_8055_(q.m_7495_()).m_60734_() == b.m_60734_()) q = q.m_7495_();
      s += q.m_123342_() - o.m_123342_() + " ";
      for (int[] d : new int[][]{{1, -1}, {1, 1}, {-1, 0}, {0, 1}, {0, -1}}) {
        BlockState st = l.m_8055_(q.m_7918_(d[0], 0, d[1]));
        s += st.m_60734_() instanceof StairBlock ? st.m_61143_(StairBlock.f_56841_).toString().charAt(0) : ".";
      }
    }
    // The first pillar's bricks stop at -3, above the stone at -4, and its neighbours are stairs
    // facing w, w, e, n and s. The other two stop at 0 and -1 with no stairs.
    assertEquals("-3 wwens0 .....-1 .....", s.toLowerCase());
    // Every entity is cast to Mob, so any non-mob entity makes this throw. Exactly two persistent
    // mobs are expected.
    assertEquals("[spectrite:spectrite_skeleton 2.5 0.0 1 spectrite_bow true, spectrite:spectrite_creeper 4.5 180.0 0 air true]", l.getAllEntities().stream()
        .map(Mob.class::cast).map(k -> k.m_6095_() + " " + (k.m_20185_() - o.m_123341_()) + " "
        + k.m_146908_() + " " + k.m_21205_() + " " + k.isPersistenceRequired()).toList() + "");
    BlockPos p = new BlockPos(-1, -2, 0);
    var i = new StructureTemplate.StructureBlockInfo(p, b.m_61124_(ODD, false), null);
    // The processor is expected to turn ODD from false to true for a block at (-1, -2, 0).
    assertTrue(SpectriteOddProcessor.INSTANCE.m_7382_(l, p, p, i, i, null).f_74676_().m_61143_(ODD));
  }
}
