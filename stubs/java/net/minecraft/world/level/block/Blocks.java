// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names or copies its blocks' properties from, registered as minecraft:<id>. */
public class Blocks {
    /**
     * Air is a plain Block here, whereas Minecraft registers an AirBlock.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.of().noCollission().air().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Lava is a plain block with no fluid, whereas Minecraft registers a LiquidBlock backed by
     * flowing lava.
     */
    public static final Block f_49991_ = register("lava", new Block(Properties.of().noCollission().strength(100.0F).replaceable()));
    /**
     * Sand is a bare FallingBlock here, not Minecraft's SandBlock.
     */
    public static final Block f_49992_ = register("sand", new FallingBlock(Properties.of().strength(0.5F)));
    public static final Block f_50058_ = register("glass", new HalfTransparentBlock(Properties.of().strength(0.3F).noOcclusion()));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.of().strength(2.5F), () -> BlockEntityType.CHEST));
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block f_152474_ = register("deepslate_diamond_ore", new Block(Properties.of().requiresCorrectToolForDrops().strength(4.5F, 3.0F)));
    public static final Block f_50090_ = register("diamond_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    /**
     * No light level is set, though Minecraft's fire gives off light level 15.
     */
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block f_50155_ = register("ladder", new LadderBlock(Properties.of().strength(0.4F).noOcclusion()));
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block f_50194_ = register("stone_brick_stairs", new StairBlock(() -> f_50222_.m_49966_(), Properties.m_60926_(f_50222_)));
    public static final Block f_50411_ = register("stone_brick_slab", new SlabBlock(Properties.of().requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block f_50259_ = register("end_stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    public static final Block f_50331_ = register("nether_quartz_ore", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block f_50312_ = register("wither_skeleton_skull", new SkullBlock(SkullBlock.Types.WITHER_SKELETON, Properties.of().strength(1.0F)));
    public static final Block f_50313_ = register("wither_skeleton_wall_skull", new WallSkullBlock(SkullBlock.Types.WITHER_SKELETON, Properties.of().strength(1.0F).m_60916_(f_50312_)));
    public static final Block f_50322_ = register("anvil", new AnvilBlock(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block f_50323_ = register("chipped_anvil", new AnvilBlock(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block f_50324_ = register("damaged_anvil", new AnvilBlock(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block f_50453_ = register("bone_block", new RotatedPillarBlock(Properties.of().requiresCorrectToolForDrops().strength(2.0F)));
    public static final Block STRUCTURE_BLOCK = register("structure_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F)));

    private static Block register(String id, Block block) { ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block); return block; }
}
