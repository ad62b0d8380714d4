/*
 * Adds Spectrite upgrade templates, by chance, to the items a loot table has just produced.
 * doApply returns the list unchanged unless the config flag is on and the queried table id passes
 * the chest-table check. Otherwise it calls roll once per template, each with its own chance. Each
 * roll draws separately from the context's random source, so one chest can gain none, one, two or
 * all three templates.
 */
package net.landerex.spectrite.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

/**
 * Adds a small chance of a Spectrite upgrade template to loot generated from {@code chests/*} loot
 * tables outside this mod's namespace, when {@link Config#templatesInChests} is enabled.
 */
public class TemplateLootModifier extends LootModifier {

    /**
     * Memoized, so the codec is built on the first get and reused after that; the constructor
     * takes only the conditions.
     */
    public static final Supplier<Codec<TemplateLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(instance -> codecStart(instance).apply(instance, TemplateLootModifier::new)));

    public TemplateLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        ResourceLocation table = context.getQueriedLootTableId();

        // Only chest tables from other namespaces get the extra rolls.
        if (!Config.templatesInChests || table == null || "spectrite".equals(table.m_135827_())
                || !table.m_135815_().startsWith("chests/")) {
            return loot;
        }

        RandomSource random = context.m_230907_();
        roll(loot, random, 0.03f, ModItems.DIAMOND_SPECTRITE_UPGRADE_TEMPLATE.get());
        roll(loot, random, 0.02f, ModItems.NETHERITE_SPECTRITE_UPGRADE_TEMPLATE.get());
        roll(loot, random, 0.01f, ModItems.SPECTRITE_UPGRADE_TEMPLATE.get());
        return loot;
    }

    private static void roll(ObjectArrayList<ItemStack> loot, RandomSource random, float chance, Item template) {
        // A template is added only when the draw is below chance: with 0.03, a draw of 0.025 adds
        // one and a draw of 0.04 adds nothing.
        if (random.m_188501_() < chance) {
            loot.add(new ItemStack(template));
        }
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
