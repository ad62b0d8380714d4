// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);
    public abstract StructureType<?> m_213658_();
    /** Stand-in: the game also checks the biome at the point found; biomes are not modelled. */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) { return m_214086_(context); }

    /** Stand-in: the biome tag and generation step as read from the structure file. */
    public record StructureSettings(String biomes, String step) {
        public static final MapCodec<StructureSettings> CODEC = new MapCodec<>() {
            @Override public <T> DataResult<StructureSettings> decode(DynamicOps<T> ops, T input) {
                return Codec.STRING.fieldOf("biomes").decode(ops, input)
                        .flatMap(biomes -> Codec.STRING.fieldOf("step").decode(ops, input).map(step -> new StructureSettings(biomes, step)));
            }
        };
    }

    /** The game's record, with the parts the mod reads under their SRG accessor names. */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, StructureTemplateManager f_226625_, WorldgenRandom f_226626_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() { StructurePiecesBuilder b = new StructurePiecesBuilder(); generator.accept(b); return b; }
    }
}
