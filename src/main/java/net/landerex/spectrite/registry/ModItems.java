/*
 * Registers the mod's items: plain crafting materials, block items, a skull, spawn eggs, apples,
 * tools, armour, upgrade templates, bows, arrows and shields. Each constant passes a name and a
 * supplier to one deferred register, so no Item is constructed until Forge's item registry event.
 * Block and entity references are read through their own RegistryObject handles inside those
 * suppliers. Items with their own behaviour are built by their own classes through constructor
 * references or static factories, while simple ones are a new Item or BlockItem with default
 * properties. SPECTRITE_GEM_STACK builds a fresh one-count gem stack on every call and, like every
 * handle here, is usable only after registration.
 */
package net.landerex.spectrite.registry;

import java.util.function.Supplier;

import net.landerex.spectrite.item.DiamondSpectriteArrowItem;
import net.landerex.spectrite.item.DiamondSpectriteAxeItem;
import net.landerex.spectrite.item.DiamondSpectriteBowItem;
import net.landerex.spectrite.item.DiamondSpectritePickaxeItem;
import net.landerex.spectrite.item.DiamondSpectriteShieldItem;
import net.landerex.spectrite.item.DiamondSpectriteShovelItem;
import net.landerex.spectrite.item.DiamondSpectriteSwordItem;
import net.landerex.spectrite.item.LegendarySpectriteSwordItem;
import net.landerex.spectrite.item.NetheriteSpectriteArmorItem;
import net.landerex.spectrite.item.NetheriteSpectriteArrowItem;
import net.landerex.spectrite.item.NetheriteSpectriteAxeItem;
import net.landerex.spectrite.item.NetheriteSpectriteBowItem;
import net.landerex.spectrite.item.NetheriteSpectritePickaxeItem;
import net.landerex.spectrite.item.NetheriteSpectriteShovelItem;
import net.landerex.spectrite.item.NetheriteSpectriteSwordItem;
import net.landerex.spectrite.item.SpectriteAppleItem;
import net.landerex.spectrite.item.SpectriteArmorItem;
import net.landerex.spectrite.item.SpectriteArrowItem;
import net.landerex.spectrite.item.SpectriteAxeItem;
import net.landerex.spectrite.item.SpectriteBowItem;
import net.landerex.spectrite.item.SpectriteChestItem;
import net.landerex.spectrite.item.SpectriteGlintItem;
import net.landerex.spectrite.item.SpectriteOrbItem;
import net.landerex.spectrite.item.SpectritePickaxeItem;
import net.landerex.spectrite.item.SpectriteShieldItem;
import net.landerex.spectrite.item.SpectriteShovelItem;
import net.landerex.spectrite.item.SpectriteSwordItem;
import net.landerex.spectrite.item.SpectriteWitherSkeletonSkullItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every constant below and the blockItem helper register through this field. It must therefore
     * stay above them, since static fields initialise in source order.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "spectrite");

    /**
     * Plain ingredient items are a new Item with default properties, created by the supplier only
     * when the item registry event fires.
     */
    public static final RegistryObject<Item> SPECTRITE_GEM = REGISTRY.register("spectrite_gem",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_ROD = REGISTRY.register("spectrite_rod",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_ROD = REGISTRY.register("diamond_rod",
            () -> new Item(new Item.Properties()));
    /**
     * A constructor reference serves as the supplier, so SpectriteOrbItem needs a no-argument
     * constructor. The same holds for every other ::new registration in this class.
     */
    public static final RegistryObject<Item> SPECTRITE_ORB = REGISTRY.register("spectrite_orb",
            SpectriteOrbItem::new);
    /**
     * ModBlocks.SPECTRITE_ANVIL.get() sits inside the lambda, so the block is looked up only at
     * item registration, after Forge has registered blocks. Calling get() outside the lambda would
     * run at class load and throw.
     */
    public static final RegistryObject<Item> SPECTRITE_ANVIL = REGISTRY.register("spectrite_anvil",
            () -> new BlockItem(ModBlocks.SPECTRITE_ANVIL.get(), new Item.Properties()));
    /**
     * Each anvil state maps to its own block object. These three are written out by hand with the
     * same shape the blockItem helper produces.
     */
    public static final RegistryObject<Item> SLIGHTLY_DAMAGED_SPECTRITE_ANVIL = REGISTRY.register("slightly_damaged_spectrite_anvil",
            () -> new BlockItem(ModBlocks.SLIGHTLY_DAMAGED_SPECTRITE_ANVIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> VERY_DAMAGED_SPECTRITE_ANVIL = REGISTRY.register("very_damaged_spectrite_anvil",
            () -> new BlockItem(ModBlocks.VERY_DAMAGED_SPECTRITE_ANVIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_CHEST = REGISTRY.register("spectrite_chest",
            SpectriteChestItem::new);
    /**
     * This calls the blockItem helper declared further down. That works from a static initialiser
     * because methods are not bound by field order, but REGISTRY must already be set.
     */
    public static final RegistryObject<Item> SPECTRITE_BLOCK = blockItem("spectrite_block", ModBlocks.SPECTRITE_BLOCK);
    public static final RegistryObject<Item> SPECTRITE_BRICKS = blockItem("spectrite_bricks", ModBlocks.SPECTRITE_BRICKS);
    public static final RegistryObject<Item> SPECTRITE_BRICK_SLAB = blockItem("spectrite_brick_slab", ModBlocks.SPECTRITE_BRICK_SLAB);
    public static final RegistryObject<Item> SPECTRITE_BRICK_STAIRS = blockItem("spectrite_brick_stairs", ModBlocks.SPECTRITE_BRICK_STAIRS);
    public static final RegistryObject<Item> SPECTRITE_GLASS = blockItem("spectrite_glass", ModBlocks.SPECTRITE_GLASS);
    public static final RegistryObject<Item> SPECTRITE_SAND = blockItem("spectrite_sand", ModBlocks.SPECTRITE_SAND);
    public static final RegistryObject<Item> SPECTRITE_BONE_BLOCK = blockItem("spectrite_bone_block", ModBlocks.SPECTRITE_BONE_BLOCK);
    public static final RegistryObject<Item> DIAMOND_LADDER = blockItem("diamond_ladder", ModBlocks.DIAMOND_LADDER);
    public static final RegistryObject<Item> SPECTRITE_LADDER = blockItem("spectrite_ladder", ModBlocks.SPECTRITE_LADDER);

    //ORE
    public static final RegistryObject<Item> SPECTRITE_ORE = blockItem("spectrite_ore", ModBlocks.SPECTRITE_ORE);
    /**
     * The ore block items follow the same helper path. The registry name and the ModBlocks
     * constant are passed separately and are not checked against each other.
     */
    public static final RegistryObject<Item> SPECTRITE_NETHER_ORE = blockItem("spectrite_nether_ore", ModBlocks.SPECTRITE_NETHER_ORE);
    public static final RegistryObject<Item> SPECTRITE_DEEPSLATE_ORE = blockItem("spectrite_deepslate_ore", ModBlocks.SPECTRITE_DEEPSLATE_ORE);
    public static final RegistryObject<Item> SPECTRITE_END_ORE = blockItem("spectrite_end_ore", ModBlocks.SPECTRITE_END_ORE);

    //SKULL
    public static final RegistryObject<Item> SPECTRITE_WITHER_SKELETON_SKULL = REGISTRY.register("spectrite_wither_skeleton_skull",
            () -> new SpectriteWitherSkeletonSkullItem(ModBlocks.SPECTRITE_WITHER_SKELETON_SKULL.get(), ModBlocks.SPECTRITE_WITHER_SKELETON_WALL_SKULL.get(),
                new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    //SPAWN EGGS
    public static final RegistryObject<Item> SPECTRITE_SKELETON_SPAWN_EGG = REGISTRY.register("spectrite_skeleton_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPECTRITE_SKELETON, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * Spawn eggs take the entity RegistryObject itself, not its value. Forge registers items
     * before entity types, so ForgeSpawnEggItem resolves the type later through that supplier.
     * Both colour arguments are 0xFFFFFF, so the egg's two colour layers match.
     */
    public static final RegistryObject<Item> SPECTRITE_WITHER_SKELETON_SPAWN_EGG = REGISTRY.register("spectrite_wither_skeleton_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPECTRITE_WITHER_SKELETON, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_BLAZE_SPAWN_EGG = REGISTRY.register("spectrite_blaze_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPECTRITE_BLAZE, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_CREEPER_SPAWN_EGG = REGISTRY.register("spectrite_creeper_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPECTRITE_CREEPER, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_ENDERMAN_SPAWN_EGG = REGISTRY.register("spectrite_enderman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SPECTRITE_ENDERMAN, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * Registers name with a supplier that wraps block.get() in a BlockItem with default
     * properties. The block handle is captured, not resolved, so it is read only at item
     * registration. The returned handle is what each calling constant stores.
     */
    private static RegistryObject<Item> blockItem(String name, RegistryObject<? extends Block> block) {
        return REGISTRY.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    //items

    public static final RegistryObject<Item> SPECTRITE_DUST = REGISTRY.register("spectrite_dust",
            () -> new Item(new Item.Properties()));
    /**
     * These materials use default properties with no item subclass.
     */
    public static final RegistryObject<Item> SPECTRITE_CRYSTAL = REGISTRY.register("spectrite_crystal",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_BRICK = REGISTRY.register("spectrite_brick",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_BONE = REGISTRY.register("spectrite_bone",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_BLAZE_POWDER = REGISTRY.register("spectrite_blaze_powder",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRITE_BLAZE_ROD = REGISTRY.register("spectrite_blaze_rod",
            () -> new Item(new Item.Properties()));
    /**
     * Alone among the materials, the star is a SpectriteGlintItem, and its properties are given
     * Rarity.RARE through m_41497_.
     */
    public static final RegistryObject<Item> SPECTRITE_STAR = REGISTRY.register("spectrite_star",
            () -> new SpectriteGlintItem(new Item.Properties().m_41497_(Rarity.RARE)));

    //APPLES
    public static final RegistryObject<Item> SPECTRITE_APPLE = REGISTRY.register("spectrite_apple",
            SpectriteAppleItem::normal);
    /**
     * Both apples come from one class through two static factory methods used as suppliers, normal
     * and enchanted. The two items differ only in which factory builds them.
     */
    public static final RegistryObject<Item> ENCHANTED_SPECTRITE_APPLE = REGISTRY.register("enchanted_spectrite_apple",
            SpectriteAppleItem::enchanted);

    //tools
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_PICKAXE = REGISTRY.register("diamond_spectrite_pickaxe",
            DiamondSpectritePickaxeItem::new);
    /**
     * Nothing about a tool is configured here. Each tier and kind has its own class, and
     * everything comes from that class's no-argument constructor.
     */
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_AXE = REGISTRY.register("diamond_spectrite_axe",
            DiamondSpectriteAxeItem::new);
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_SHOVEL = REGISTRY.register("diamond_spectrite_shovel",
            DiamondSpectriteShovelItem::new);
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_SWORD = REGISTRY.register("diamond_spectrite_sword",
            DiamondSpectriteSwordItem::new);
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_PICKAXE = REGISTRY.register("netherite_spectrite_pickaxe",
            NetheriteSpectritePickaxeItem::new);
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_AXE = REGISTRY.register("netherite_spectrite_axe",
            NetheriteSpectriteAxeItem::new);
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_SHOVEL = REGISTRY.register("netherite_spectrite_shovel",
            NetheriteSpectriteShovelItem::new);
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_SWORD = REGISTRY.register("netherite_spectrite_sword",
            NetheriteSpectriteSwordItem::new);
    public static final RegistryObject<Item> SPECTRITE_PICKAXE = REGISTRY.register("spectrite_pickaxe",
            SpectritePickaxeItem::new);
    public static final RegistryObject<Item> SPECTRITE_AXE = REGISTRY.register("spectrite_axe",
            SpectriteAxeItem::new);
    public static final RegistryObject<Item> SPECTRITE_SHOVEL = REGISTRY.register("spectrite_shovel",
            SpectriteShovelItem::new);
    public static final RegistryObject<Item> SPECTRITE_SWORD = REGISTRY.register("spectrite_sword",
            SpectriteSwordItem::new);
    /**
     * The legendary sword follows the same constructor-reference pattern as the other swords.
     */
    public static final RegistryObject<Item> LEGENDARY_SPECTRITE_SWORD = REGISTRY.register("legendary_spectrite_sword",
            LegendarySpectriteSwordItem::new);

    //armour
    public static final RegistryObject<Item> SPECTRITE_HELMET = REGISTRY.register("spectrite_helmet",
            () -> new SpectriteArmorItem(ArmorItem.Type.HELMET));
    /**
     * Armour uses one class per tier, and the ArmorItem.Type argument picks the slot. The four
     * pieces of a tier differ only in that value.
     */
    public static final RegistryObject<Item> SPECTRITE_CHESTPLATE = REGISTRY.register("spectrite_chestplate",
            () -> new SpectriteArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> SPECTRITE_LEGGINGS = REGISTRY.register("spectrite_leggings",
            () -> new SpectriteArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> SPECTRITE_BOOTS = REGISTRY.register("spectrite_boots",
            () -> new SpectriteArmorItem(ArmorItem.Type.BOOTS));
    /**
     * The netherite tier repeats the same four Type values with NetheriteSpectriteArmorItem.
     */
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_HELMET = REGISTRY.register("netherite_spectrite_helmet",
            () -> new NetheriteSpectriteArmorItem(ArmorItem.Type.HELMET));
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_CHESTPLATE = REGISTRY.register("netherite_spectrite_chestplate",
            () -> new NetheriteSpectriteArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_LEGGINGS = REGISTRY.register("netherite_spectrite_leggings",
            () -> new NetheriteSpectriteArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_BOOTS = REGISTRY.register("netherite_spectrite_boots",
            () -> new NetheriteSpectriteArmorItem(ArmorItem.Type.BOOTS));

    //UPGRADES
    public static final RegistryObject<Item> SPECTRITE_UPGRADE_TEMPLATE = REGISTRY.register("spectrite_upgrade_template",
            () -> new Item(new Item.Properties()));
    /**
     * All three upgrade templates are bare Item instances with default properties and carry no
     * item class of their own.
     */
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_UPGRADE_TEMPLATE = REGISTRY.register("diamond_spectrite_upgrade_template",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_UPGRADE_TEMPLATE = REGISTRY.register("netherite_spectrite_upgrade_template",
            () -> new Item(new Item.Properties()));

    //bow
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_BOW = REGISTRY.register("netherite_spectrite_bow",
            NetheriteSpectriteBowItem::new);
    /**
     * Bows are built by their own classes through no-argument constructors, one per tier.
     */
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_BOW = REGISTRY.register("diamond_spectrite_bow",
            DiamondSpectriteBowItem::new);
    public static final RegistryObject<Item> SPECTRITE_BOW = REGISTRY.register("spectrite_bow",
            SpectriteBowItem::new);

    //arrow
    public static final RegistryObject<Item> NETHERITE_SPECTRITE_ARROW = REGISTRY.register("netherite_spectrite_arrow",
            NetheriteSpectriteArrowItem::new);
    /**
     * These arrow items share their names with the arrow entity types in ModEntities. Items and
     * entity types live in separate registries, so the same name in both does not clash.
     */
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_ARROW = REGISTRY.register("diamond_spectrite_arrow",
            DiamondSpectriteArrowItem::new);
    public static final RegistryObject<Item> SPECTRITE_ARROW = REGISTRY.register("spectrite_arrow",
            SpectriteArrowItem::new);

    //shield
    public static final RegistryObject<Item> DIAMOND_SPECTRITE_SHIELD = REGISTRY.register("diamond_spectrite_shield",
            DiamondSpectriteShieldItem::new);
    /**
     * Shields exist only for the diamond and base tiers, each built by its own class.
     */
    public static final RegistryObject<Item> SPECTRITE_SHIELD = REGISTRY.register("spectrite_shield",
            SpectriteShieldItem::new);

    //ingredient
    public static final Supplier<ItemStack> SPECTRITE_GEM_STACK = () -> new ItemStack(ModItems.SPECTRITE_GEM.get());

}
