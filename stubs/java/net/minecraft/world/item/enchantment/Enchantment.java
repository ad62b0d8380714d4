// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;
    @Nullable protected String descriptionId;

    /**
     * The slots are dropped here, whereas the game keeps them for getSlotItems, which reports the
     * matching equipped stacks.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; this.f_44672_ = category; }
    public Rarity getRarity() { return rarity; }
    public int getMinLevel() { return 1; }
    public int getMaxLevel() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public final boolean isCompatibleWith(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public String m_44704_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
            descriptionId = "enchantment." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }
    public boolean isTreasureOnly() { return false; }
    public boolean m_6594_() { return true; }
    public boolean m_6592_() { return true; }
    /** Forge: asks the item (IForgeItem.canApplyAtEnchantingTable). */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }

    public enum Rarity {
        RARE(2), VERY_RARE(1);

        private final int weight;
        Rarity(int weight) { this.weight = weight; }
        public int getWeight() { return weight; }
    }
}
