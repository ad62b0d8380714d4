/*
 * Places the skull template with no rotation or mirroring, filtered through a BlockIgnoreProcessor
 * and then SpectriteOddProcessor. After the template is placed, the piece assigns loot tables to
 * two chests, extends four pillars down to the ground, and spawns mobs from data markers. highTier
 * picks the loot table and is saved under "HighTier", so a piece read back from NBT keeps the same
 * table. Every world write is checked against the bounding box passed to the call, so a piece that
 * spans several chunks only writes the part inside the box it was given.
 */
package net.landerex.spectrite.worldgen;

import net.landerex.spectrite.entity.SpectriteSkeletonEquipment;
import net.landerex.spectrite.registry.ModBlocks;
import net.landerex.spectrite.registry.ModEntities;
import net.landerex.spectrite.registry.ModStructures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class SpectriteSkullPiece extends TemplateStructurePiece {
    private static final ResourceLocation TEMPLATE = id("spectrite_skull");
    private static final ResourceLocation MID_LOOT = id("chests/spectrite_dungeon_mid");
    private static final ResourceLocation HIGH_LOOT = id("chests/spectrite_dungeon_high");
    /**
     * Template-local offsets, added to the piece's template position; each chest gets a table only
     * when that world position lies inside the current box.
     */
    private static final BlockPos[] CHESTS = {new BlockPos(10, 13, 11), new BlockPos(10, 13, 12)};
    /**
     * Pillar tops at template height 0; buildPillar grows each one downward from here.
     */
    private static final BlockPos[] PILLARS = {new BlockPos(11, 0, 7), new BlockPos(17, 0, 7), new BlockPos(11, 0, 23), new BlockPos(17, 0, 23)};

    private final boolean highTier;

    public SpectriteSkullPiece(StructureTemplateManager templates, BlockPos origin, boolean highTier) {
        // A new piece uses generation depth 0 and the template id string as its template name.
        super(ModStructures.SPECTRITE_SKULL_PIECE.get(), 0, templates, TEMPLATE, TEMPLATE.toString(), settings(), origin);
        this.highTier = highTier;
    }

    public SpectriteSkullPiece(StructurePieceSerializationContext context, CompoundTag tag) {
        // The reload path rebuilds the same placement settings so the processors apply as on first
        // placement; a missing "HighTier" key reads as false.
        super(ModStructures.SPECTRITE_SKULL_PIECE.get(), tag, context.f_226956_(), location -> settings());
        this.highTier = tag.m_128471_("HighTier");
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("spectrite", path);
    }

    /**
     * Processors run in the order added: the ignore filter first, then the ODD rewrite.
     */
    private static StructurePlaceSettings settings() {
        return new StructurePlaceSettings()
                .m_74379_(Rotation.NONE)
                .m_74377_(Mirror.NONE)
                .m_74383_(BlockIgnoreProcessor.f_74046_)
                .m_74383_(SpectriteOddProcessor.INSTANCE);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        super.m_183620_(context, tag);
        // This key must match the one read in the NBT constructor, or highTier resets to false on
        // reload.
        tag.m_128379_("HighTier", highTier);
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structures, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, BlockPos pivot) {
        // The template is placed first, so the chests exist before loot is assigned and the
        // pillars extend from blocks already placed.
        super.m_213694_(level, structures, generator, random, box, chunk, pivot);

        ResourceLocation loot = highTier ? HIGH_LOOT : MID_LOOT;
        for (BlockPos local : CHESTS) {
            BlockPos pos = this.f_73658_.m_121955_(local);
            if (box.m_71051_(pos)) {
                RandomizableContainerBlockEntity.m_222766_(level, random, pos, loot);
            }
        }
        for (BlockPos local : PILLARS) {
            buildPillar(level, box, this.f_73658_.m_121955_(local));
        }
    }

    /** Extends a pillar of bricks from the template down to solid ground and,
     * if it grew by more than one block, surrounds its foot with brick stairs. */
    private static void buildPillar(WorldGenLevel level, BoundingBox box, BlockPos top) {
        BlockState bricks = ModBlocks.SPECTRITE_BRICKS.get().m_49966_();
        BlockPos pos = top;
        // Stops one block above the world's minimum height or when the block below is full.
        // Example: top at y 64 with full ground at y 60 places bricks at 63, 62 and 61, ending
        // with pos at 61.
        while (pos.m_123342_() > level.m_141937_() + 1 && !isFull(level, pos.m_7495_())) {
            pos = pos.m_7495_();
            place(level, box, pos, bricks);
        }
        // No stair skirt when the pillar grew by zero or one block; in the example above, 64 - 61
        // = 3, so stairs are added.
        if (top.m_123342_() - pos.m_123342_() <= 1) {
            return;
        }

        // Starts one east and two north of the foot; three steps south give stairs at north 1,
        // level and south 1 on the east side, facing west. The west side mirrors this facing east.
        BlockPos step = pos.m_122029_().m_122013_(2);
        for (int i = 0; i < 3; i++) {
            step = step.m_122019_();
            stair(level, box, step, Direction.WEST);
        }
        step = pos.m_122024_().m_122013_(2);
        for (int i = 0; i < 3; i++) {
            step = step.m_122019_();
            stair(level, box, step, Direction.EAST);
        }
        // One stair south of the foot faces north and one north of it faces south, completing the
        // skirt.
        stair(level, box, pos.m_122019_(), Direction.NORTH);
        stair(level, box, pos.m_122012_(), Direction.SOUTH);
    }

    private static void stair(WorldGenLevel level, BoundingBox box, BlockPos pos, Direction facing) {
        // A spot is skipped only when it and the block above are both full, so stairs never cut
        // into solid ground.
        if (isFull(level, pos) && isFull(level, pos.m_7494_())) {
            return;
        }
        place(level, box, pos, ModBlocks.SPECTRITE_BRICK_STAIRS.get().m_49966_().m_61124_(StairBlock.f_56841_, facing));
    }

    private static boolean isFull(WorldGenLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_60838_(level, pos);
    }

    private static void place(WorldGenLevel level, BoundingBox box, BlockPos pos, BlockState state) {
        if (box.m_71051_(pos)) {
            // Flag 2 sends the change to clients without neighbour updates; fix keeps the ODD
            // property consistent with template blocks.
            level.m_7731_(pos, SpectriteOddProcessor.fix(state, pos), 2);
        }
    }

    /** Data markers spawn a mob: the first character picks the type (0 skeleton,
     * 1 wither skeleton, 2 creeper), the second is a digit that plus 2 gives the
     * facing index. With at least eight characters, the next six are equipment
     * flags for non-creepers: the fourth selects the spectrite tier and the
     * last four are passed as an array. */
    @Override
    protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        // A marker that is outside the box or shorter than two characters is left in place, not
        // cleared.
        if (!box.m_71051_(pos) || marker.length() < 2) {
            return;
        }
        // The marker block becomes air even when the type character turns out to be unknown.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        EntityType<? extends Mob> type = switch (marker.charAt(0)) {
            case '0' -> ModEntities.SPECTRITE_SKELETON.get();
            case '1' -> ModEntities.SPECTRITE_WITHER_SKELETON.get();
            case '2' -> ModEntities.SPECTRITE_CREEPER.get();
            default -> null;
        };
        if (type == null) {
            return;
        }
        Mob mob = type.m_20615_(level.m_6018_());
        if (mob == null) {
            return;
        }

        // Digit plus 2 is used as a 3D direction index: '0' gives north, '1' south, '2' west, '3'
        // east.
        Direction facing = Direction.m_122376_(marker.charAt(1) - '0' + 2);
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, facing.m_122435_(), 0.0F);
        mob.m_5616_(facing.m_122435_());
        // The mob is made persistent before spawn finalisation.
        mob.m_21530_();
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);

        // Markers of 2 to 7 characters keep only the finalizeSpawn result. Example "10110101": a
        // wither skeleton facing north, third flag true, spectrite tier, and array [false, true,
        // false, true].
        if (marker.length() >= 8 && type != ModEntities.SPECTRITE_CREEPER.get()) {
            boolean spectriteTier = marker.charAt(3) == '1';
            // Short-circuiting means the enhanced roll happens only for spectrite-tier mobs.
            boolean enhanced = spectriteTier && enhancedWeapon(level.m_6018_().m_46791_(), random);
            SpectriteSkeletonEquipment.equipFixed(mob, marker.charAt(2) == '1', spectriteTier, enhanced, new boolean[]{
                    marker.charAt(4) == '1', marker.charAt(5) == '1', marker.charAt(6) == '1', marker.charAt(7) == '1'
            });
        }
        // The mob is added to the world last, after it has been placed, finalised and equipped.
        level.m_47205_(mob);
    }

    /** Chance of an enhanced weapon: 1 in 32 on normal, 1 in 8 on hard,
     * none on other difficulties. */
    private static boolean enhancedWeapon(Difficulty difficulty, RandomSource random) {
        // On other difficulties neither branch runs, so no random value is drawn.
        return (difficulty == Difficulty.NORMAL && random.m_188503_(32) == 0)
                || (difficulty == Difficulty.HARD && random.m_188503_(8) == 0);
    }
}
