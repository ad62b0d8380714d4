package net.landerex.spectrite.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.landerex.spectrite.registry.ModStructures;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class SpectriteSkullStructure extends Structure {
    /**
     * A missing nether field decodes as false, which gives an overworld skull.
     */
    public static final Codec<SpectriteSkullStructure> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    m_226567_(instance),
                    Codec.BOOL.optionalFieldOf("nether", false).forGetter(structure -> structure.nether))
            .apply(instance, SpectriteSkullStructure::new));

    /** Chance that an overworld skull is placed at the surface instead of buried. */
    private static final double SURFACE_CHANCE = 1.0 / 16.0;
    /** Surface skulls whose ground lies below this height are skipped. */
    private static final int LOWEST_SURFACE = 30;
    /**
     * One in five skulls gets the high-tier loot.
     */
    private static final float HIGH_TIER_CHANCE = 0.20F;
    /** Nether placement: the scanned height range, the open space needed
     * above a ledge, and the lava sea level. */
    private static final int NETHER_TOP = 96;
    /**
     * The loop stops above this value, and solidBelow reads three lower, so the lowest block read
     * is at 2.
     */
    private static final int NETHER_BOTTOM = 4;
    private static final int NETHER_OPEN_SPACE = 8;
    private static final int NETHER_LAVA_LEVEL = 30;

    private final boolean nether;

    public SpectriteSkullStructure(Structure.StructureSettings settings, boolean nether) {
        super(settings);
        this.nether = nether;
    }

    @Override
    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        ChunkPos chunk = context.f_226628_();
        WorldgenRandom random = context.f_226626_();
        // The origin sits one block in from the chunk's minimum corner.
        int x = chunk.m_45604_() + 1;
        int z = chunk.m_45605_() + 1;
        // This gives 5 to 10 blocks above the minimum build height. It is drawn before any branch,
        // so the order of random draws, and with it the result for a given seed, stays fixed.
        int buried = context.f_226629_().m_141937_() + 5 + random.m_188503_(6);

        int y;
        if (this.nether) {
            // Both placements sample the same point, offset (15, 12) from the origin.
            y = netherLedge(context, x + 15, z + 12);
            if (y < 0) {
                // If no ledge is found, fall back to the buried height.
                y = buried;
            }
        } else if (random.m_188500_() < SURFACE_CHANCE) {
            y = context.f_226622_().m_214096_(x + 15, z + 12, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_());
            // A surface that is too low skips the skull entirely rather than burying it.
            if (y < LOWEST_SURFACE) {
                return Optional.empty();
            }
        } else {
            y = buried;
        }

        BlockPos origin = new BlockPos(x, y, z);
        // Rolled after placement, so a skipped surface skull draws no tier.
        boolean highTier = random.m_188501_() < HIGH_TIER_CHANCE;
        return Optional.of(new Structure.GenerationStub(origin, builder -> builder.m_142679_(
                new SpectriteSkullPiece(context.f_226625_(), origin, highTier))));
    }

    /**
     * Scans down from {@link #NETHER_TOP} for a solid block with at least
     * {@link #NETHER_OPEN_SPACE} open blocks above it and solid blocks for
     * four blocks from it downward, where the block three above it is open
     * in this column and in the three columns beyond it toward +z. Over a
     * lava sea the result is just above the lava. Returns -1 if none is found.
     */
    private static int netherLedge(Structure.GenerationContext context, int px, int pz) {
        NoiseColumn column = column(context, px, pz);
        NoiseColumn[] ahead = {
                column(context, px, pz + 1),
                column(context, px, pz + 2),
                column(context, px, pz + 3)
        };
        int openRun = 0;
        for (int y = NETHER_TOP; y > NETHER_BOTTOM; y--) {
            // openRun counts the unbroken non-solid blocks above y, starting at NETHER_TOP. For
            // example, solid at 88 with 89 to 96 open gives 8, which qualifies.
            if (!solid(column.m_183556_(y))) {
                openRun++;
                continue;
            }
            if (openRun >= NETHER_OPEN_SPACE
                    && solidBelow(column, y) && clearAhead(column, ahead, y + 3)) {
                // Lava counts as open, so a floor under the lava sea can qualify. The skull is
                // then set at 31, on top of the lava.
                boolean lavaSea = y <= NETHER_LAVA_LEVEL && column.m_183556_(NETHER_LAVA_LEVEL).m_60713_(Blocks.f_49991_);
                return lavaSea ? NETHER_LAVA_LEVEL + 1 : y;
            }
            // A solid block that fails the checks starts a new open count below it.
            openRun = 0;
        }
        return -1;
    }

    private static NoiseColumn column(Structure.GenerationContext context, int x, int z) {
        return context.f_226622_().m_214184_(x, z, context.f_226629_(), context.f_226624_());
    }

    private static boolean solidBelow(NoiseColumn column, int y) {
        for (int below = y; below >= y - 3; below--) {
            if (!solid(column.m_183556_(below))) {
                return false;
            }
        }
        return true;
    }

    private static boolean clearAhead(NoiseColumn column, NoiseColumn[] ahead, int y) {
        if (solid(column.m_183556_(y))) {
            return false;
        }
        for (NoiseColumn next : ahead) {
            if (solid(next.m_183556_(y))) {
                return false;
            }
        }
        return true;
    }

    private static boolean solid(BlockState state) {
        // No world exists yet, so solidity is tested against an empty getter at the origin.
        return state.m_60838_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_);
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.SPECTRITE_SKULL.get();
    }
}
