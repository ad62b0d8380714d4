// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final RandomSource random;
    @Nullable private ResourceLocation queriedLootTableId;

    /** Stand-in: the context of one loot table roll. */
    public LootContext(RandomSource random, @Nullable ResourceLocation queriedLootTableId) { this.random = random; this.queriedLootTableId = queriedLootTableId; }
    public RandomSource m_230907_() { return random; }
    @Nullable public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
}
