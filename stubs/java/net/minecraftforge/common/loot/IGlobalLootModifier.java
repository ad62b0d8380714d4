// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** A data-driven change to every loot table's generated loot (data/forge/loot_modifiers/global_loot_modifiers.json). */
public interface IGlobalLootModifier {
    /** The stand-in reads no loot conditions: a modifier's "conditions" must be empty. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<LootItemCondition[]> parse(DynamicOps<T> ops, T input) {
            return ops.getStream(input).flatMap(s -> s.findAny().isPresent()
                ? DataResult.error(() -> "loot conditions are not supported by the stand-in")
                : DataResult.success(new LootItemCondition[0]));
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
