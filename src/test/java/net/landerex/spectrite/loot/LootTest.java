/*
 * Checks that the loot modifier adds upgrade templates to chest tables only. It drives Forge's
 * loot modifiers with StructureTest.r, whose float draw is fixed at f.
 */
package net.landerex.spectrite.loot;

import static net.landerex.spectrite.worldgen.StructureTest.r;
import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.landerex.spectrite.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class LootTest {
  /**
   * Items are stringified, then the "_spectrite_upgrade_template" suffix and the stack count "1 "
   * are stripped, so a diamond template prints as "diamond".
   */
  static String loot(String table, float f) {
    return ForgeHooks.modifyLoot(new ResourceLocation(table), new ObjectArrayList<>(), new LootContext(r(0, 0, f), null)).toString()
        .replace("_spectrite_upgrade_template", "").replace("1 ", "");
  }

  @Test
  void templates() {
    TestGame.server();
    // The expected lists imply thresholds of .01, .02 and .03: each threshold f falls below adds
    // one more template. The table's namespace does not matter here.
    assertEquals("[diamond, netherite, spectrite_upgrade_template]", loot("chests/a", .0099f));
    assertEquals("[diamond, netherite]", loot("x:chests/a", .0199f));
    assertEquals("[diamond]", loot("chests/a", .0299f));
    assertEquals("[]", loot("chests/a", .03f));
    // The mod's own dungeon chest and an entity table get nothing, even with f = 0.
    assertEquals("[]", loot("spectrite:chests/spectrite_dungeon_mid", 0));
    assertEquals("[]", loot("entities/zombie", 0));
    boolean o = Config.templatesInChests;
    Config.templatesInChests = false;
    try {
      assertEquals("[]", loot("chests/a", 0));
    } finally {
      Config.templatesInChests = o;
    }
  }
}
