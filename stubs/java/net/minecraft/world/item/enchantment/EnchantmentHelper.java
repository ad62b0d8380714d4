// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads the stack's "Enchantments" NBT list of {id, lvl}, as the game keeps it. */
public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        // Ids are compared as raw strings, so an entry saved without its namespace never matches,
        // whereas the game parses both into resource locations before comparing.
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            if (id.equals(t.m_128461_("id"))) return Math.max(0, Math.min(255, t.m_128451_("lvl")));
        }
        return 0;
    }

    private record Choice(Enchantment enchantment, int level) {}

    /** The game's enchantItem / selectEnchantment over the registered enchantments. */
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        int value = stack.m_41720_().getEnchantmentValue();
        if (value <= 0) return stack;
        level += 1 + random.m_188503_(value / 4 + 1) + random.m_188503_(value / 4 + 1);
        float f = (random.m_188501_() + random.m_188501_() - 1.0F) * 0.15F;
        level = Math.max(1, Math.round(level + level * f));
        List<Choice> options = new ArrayList<>();
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
            if ((e.isTreasureOnly() && !treasure) || !e.m_6592_() || !e.canApplyAtEnchantingTable(stack)) continue;
            for (int l = e.getMaxLevel(); l >= e.getMinLevel(); l--) {
                if (level >= e.m_6183_(l) && level <= e.m_6175_(l)) { options.add(new Choice(e, l)); break; }
            }
        }
        List<Choice> chosen = new ArrayList<>();
        while (!options.isEmpty()) {
            if (!chosen.isEmpty()) {
                Enchantment last = chosen.get(chosen.size() - 1).enchantment();
                options.removeIf(c -> !last.isCompatibleWith(c.enchantment()));
                if (options.isEmpty()) break;
            }
            int pick = random.m_188503_(options.stream().mapToInt(c -> c.enchantment().getRarity().getWeight()).sum());
            for (Choice c : options) if ((pick -= c.enchantment().getRarity().getWeight()) < 0) { chosen.add(c); break; }
            if (random.m_188503_(50) > level) break;
            level /= 2;
        }
        // Enchantments always go straight onto the stack here, whereas the game turns a plain book
        // into an enchanted book and stores them on that.
        for (Choice c : chosen) stack.m_41663_(c.enchantment(), c.level());
        return stack;
    }
}
