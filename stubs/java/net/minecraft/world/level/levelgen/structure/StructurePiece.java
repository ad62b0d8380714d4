// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final StructurePieceType type;
    protected int genDepth;
    protected BoundingBox boundingBox;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) { this.type = type; this.genDepth = genDepth; this.boundingBox = boundingBox; }
    public StructurePiece(StructurePieceType type, CompoundTag tag) { this(type, tag.m_128451_("GD"), null); }

    /** Stand-in: the depth and the piece's own data (the game also writes its id and box). */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GD", genDepth);
        m_183620_(context, tag);
        return tag;
    }
    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);
    public abstract void m_213694_(WorldGenLevel level, StructureManager structures, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, BlockPos pivot);
    public BoundingBox getBoundingBox() { return boundingBox; }
    public StructurePieceType getType() { return type; }
}
