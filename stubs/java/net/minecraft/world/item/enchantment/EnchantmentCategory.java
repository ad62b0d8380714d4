// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;

/** The game's enum, which Forge extends through create(name, predicate); a class in the stand-in. */
public final class EnchantmentCategory {
    public static final EnchantmentCategory BOW = new EnchantmentCategory("BOW", item -> item instanceof BowItem);
    private final Predicate<Item> delegate;

    private EnchantmentCategory(String name, Predicate<Item> delegate) { this.delegate = delegate; }
    public static EnchantmentCategory create(String name, Predicate<Item> delegate) { return new EnchantmentCategory(name, delegate); }
    public boolean m_7454_(Item item) { return delegate.test(item); }
}
