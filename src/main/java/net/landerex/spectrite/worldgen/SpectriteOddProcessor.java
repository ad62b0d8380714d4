/*
 * Rewrites the ODD property of any templated block that has one so it matches SpectriteOdd.isOdd
 * of the block's final world position, and leaves all other blocks unchanged. The static fix
 * method holds this rule, and SpectriteSkullPiece also calls it for the bricks and stairs it
 * places outside the template, so those blocks follow the same rule.
 */
package net.landerex.spectrite.worldgen;

import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.landerex.spectrite.block.SpectriteOdd;
import net.landerex.spectrite.registry.ModStructures;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SpectriteOddProcessor extends StructureProcessor {
    /**
     * The processor holds no state, so one shared instance is enough; the unit codec always
     * decodes to this same object.
     */
    public static final SpectriteOddProcessor INSTANCE = new SpectriteOddProcessor();
    public static final Codec<SpectriteOddProcessor> CODEC = Codec.unit(() -> INSTANCE);

    /**
     * The result depends on the placed position, so one template block can come out with either
     * ODD value depending on where the structure lands.
     */
    public static BlockState fix(BlockState state, BlockPos pos) {
        return state.m_61138_(SpectriteOdd.ODD)
                ? state.m_61124_(SpectriteOdd.ODD, SpectriteOdd.isOdd(pos))
                : state;
    }

    @Override
    @Nullable
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pivot, StructureTemplate.StructureBlockInfo original, StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        // Blocks without the property are returned as the same info object, so no new one is built
        // for them.
        if (!current.f_74676_().m_61138_(SpectriteOdd.ODD)) {
            return current;
        }
        // Only the state changes; the position and block-entity data are kept as they were.
        return new StructureTemplate.StructureBlockInfo(current.f_74675_(), fix(current.f_74676_(), current.f_74675_()), current.f_74677_());
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return ModStructures.ODD_PROCESSOR.get();
    }
}
