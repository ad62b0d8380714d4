// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeHooks {
    /** Stand-in: the global loot modifiers, in the order the data lists them (the host fills this). */
    public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();

    /** The chance that taking an anvil's result damages it (AnvilRepairEvent's default; nothing here changes it). */
    public static float onAnvilRepair(Player player, ItemStack output, ItemStack left, ItemStack right) { return 0.12f; }

    /** Called by LootTable.getRandomItems: runs every global loot modifier over the generated loot. */
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier mod : LOOT_MODIFIERS) generatedLoot = mod.apply(generatedLoot, context);
        return generatedLoot;
    }
}
