// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Potion, splash potion, lingering potion and enchanted book entries are plain Item instances
 * here, while the game uses PotionItem, SplashPotionItem, LingeringPotionItem and
 * EnchantedBookItem.
 */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41487_(1)));
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    /** The game's TippedArrowItem: an ArrowItem subclass (so Infinity does not keep it). */
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()) {});

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
