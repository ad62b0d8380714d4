/*
 * Declares each block of the mod in one deferred Forge register under the "spectrite" namespace.
 * Each block is given as a supplier that builds it only when the register fires, with properties
 * built by m_60926_ from a field of Blocks. Suppliers run in the order they are registered, which
 * lets a later block read an earlier one through get(). The register must be attached to the mod
 * event bus before any RegistryObject here is read.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.block.DiamondLadderBlock;
import net.landerex.spectrite.block.SpectriteAnvilBlock;
import net.landerex.spectrite.block.SpectriteBoneBlock;
import net.landerex.spectrite.block.SpectriteBrickSlabBlock;
import net.landerex.spectrite.block.SpectriteBrickStairsBlock;
import net.landerex.spectrite.block.SpectriteChestBlock;
import net.landerex.spectrite.block.SpectriteFireBlock;
import net.landerex.spectrite.block.SpectriteGlassBlock;
import net.landerex.spectrite.block.SpectriteLadderBlock;
import net.landerex.spectrite.block.SpectriteSandBlock;
import net.landerex.spectrite.block.SpectriteSimpleBlock;
import net.landerex.spectrite.block.SpectriteSkullBlock;
import net.landerex.spectrite.block.SpectriteWallSkullBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields; loading the class runs every register call below in textual order.
 */
public class ModBlocks {

    /**
     * Declared first because static fields initialise top to bottom: each register call below
     * reads this field, and declaring it later would leave it null at that point. Each name passed
     * to register becomes a block id in this namespace, for example "spectrite_anvil" becomes
     * spectrite:spectrite_anvil.
     */
    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "spectrite");

    /**
     * The three anvils share SpectriteAnvilBlock and differ only in the Blocks field their
     * properties are built from, so a change to anvil behaviour belongs in that class.
     */
    public static final RegistryObject<Block> SPECTRITE_ANVIL = REGISTRY.register("spectrite_anvil",
            () -> new SpectriteAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
    public static final RegistryObject<Block> SLIGHTLY_DAMAGED_SPECTRITE_ANVIL = REGISTRY.register("slightly_damaged_spectrite_anvil",
            () -> new SpectriteAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50323_)));
    public static final RegistryObject<Block> VERY_DAMAGED_SPECTRITE_ANVIL = REGISTRY.register("very_damaged_spectrite_anvil",
            () -> new SpectriteAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50324_)));
    public static final RegistryObject<Block> SPECTRITE_CHEST = REGISTRY.register("spectrite_chest",
            () -> new SpectriteChestBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50087_)));

    /**
     * The block and the bricks both use SpectriteSimpleBlock; only the source of their properties
     * differs.
     */
    public static final RegistryObject<Block> SPECTRITE_BLOCK = REGISTRY.register("spectrite_block",
            () -> new SpectriteSimpleBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_)));
    public static final RegistryObject<Block> SPECTRITE_BRICKS = REGISTRY.register("spectrite_bricks",
            () -> new SpectriteSimpleBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50222_)));
    public static final RegistryObject<Block> SPECTRITE_BRICK_SLAB = REGISTRY.register("spectrite_brick_slab",
            () -> new SpectriteBrickSlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50411_)));
    /**
     * The stairs' base is the bricks' default state, looked up when the stairs ask for it.
     */
    public static final RegistryObject<Block> SPECTRITE_BRICK_STAIRS = REGISTRY.register("spectrite_brick_stairs",
            () -> new SpectriteBrickStairsBlock(() -> SPECTRITE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50194_)));
    /**
     * Glass, sand and bone block each have their own block class, with properties built from a
     * different Blocks field.
     */
    public static final RegistryObject<Block> SPECTRITE_GLASS = REGISTRY.register("spectrite_glass",
            () -> new SpectriteGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));
    public static final RegistryObject<Block> SPECTRITE_SAND = REGISTRY.register("spectrite_sand",
            () -> new SpectriteSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_)));
    public static final RegistryObject<Block> SPECTRITE_BONE_BLOCK = REGISTRY.register("spectrite_bone_block",
            () -> new SpectriteBoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50453_)));
    /**
     * Both ladders build their properties from the same Blocks field, so they differ only in their
     * block class.
     */
    public static final RegistryObject<Block> DIAMOND_LADDER = REGISTRY.register("diamond_ladder",
            () -> new DiamondLadderBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50155_)));
    public static final RegistryObject<Block> SPECTRITE_LADDER = REGISTRY.register("spectrite_ladder",
            () -> new SpectriteLadderBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50155_)));

    /**
     * The ores have no class of their own. The end ore copies end stone, as the game has no end
     * ore.
     */
    public static final RegistryObject<Block> SPECTRITE_ORE = REGISTRY.register("spectrite_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)));
    /**
     * Like the first ore, this is a plain Block, so it has no behaviour beyond its properties.
     */
    public static final RegistryObject<Block> SPECTRITE_DEEPSLATE_ORE = REGISTRY.register("spectrite_deepslate_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152474_)));
    public static final RegistryObject<Block> SPECTRITE_NETHER_ORE = REGISTRY.register("spectrite_nether_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50331_)));
    public static final RegistryObject<Block> SPECTRITE_END_ORE = REGISTRY.register("spectrite_end_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50259_)));

    /**
     * The wall skull must come after the floor skull: it drops the floor skull's loot, and the
     * block is fetched while the wall skull is built.
     */
    public static final RegistryObject<Block> SPECTRITE_WITHER_SKELETON_SKULL = REGISTRY.register("spectrite_wither_skeleton_skull",
            () -> new SpectriteSkullBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50312_)));
    /**
     * Calling get() here works only because this supplier runs after the floor skull's. Moving the
     * floor skull's registration below this line would make get() fail while the register fires.
     */
    public static final RegistryObject<Block> SPECTRITE_WITHER_SKELETON_WALL_SKULL = REGISTRY.register("spectrite_wither_skeleton_wall_skull",
            () -> new SpectriteWallSkullBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50313_)
                    .m_60916_(SPECTRITE_WITHER_SKELETON_SKULL.get())));

    // No item: only the spectrite fireball places it.
    public static final RegistryObject<Block> SPECTRITE_FIRE = REGISTRY.register("spectrite_fire",
            () -> new SpectriteFireBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));
}
