// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) { super(properties.defaultDurability(tier.m_6609_())); this.tier = tier; }
    public Tier m_43314_() { return tier; }
    @Override public int getEnchantmentValue() { return tier.m_6601_(); }
    @Override public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return tier.m_6282_().test(repair) || super.m_6832_(toRepair, repair); }
}
