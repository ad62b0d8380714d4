// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockIgnoreProcessor extends StructureProcessor {
    public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_BLOCK));
    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) { this.toIgnore = toIgnore; }
    @Override @Nullable public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pivot, StructureTemplate.StructureBlockInfo original,
                                                                           StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        return toIgnore.contains(current.f_74676_().m_60734_()) ? null : current;
    }
    /**
     * Gives a type whose codec is null, unlike the game, which returns its registered block-ignore
     * type.
     */
    @Override protected StructureProcessorType<?> m_6953_() { return () -> null; }
}
