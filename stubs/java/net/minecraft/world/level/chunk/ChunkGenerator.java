// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.chunk;

import java.util.function.BiFunction;
import java.util.function.IntBinaryOperator;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/** Stand-in: no world generation; the terrain is two plain functions a test sets. */
public class ChunkGenerator {
    public IntBinaryOperator baseHeight = (x, z) -> 64;
    public BiFunction<Integer, Integer, NoiseColumn> baseColumn = (x, z) -> new NoiseColumn(0, new BlockState[0]);

    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return baseHeight.applyAsInt(x, z); }
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) { return baseColumn.apply(x, z); }
}
