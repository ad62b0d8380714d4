/*
 * Registers one structure type, its piece type and a structure processor type under the
 * "spectrite" namespace. The three deferred registers are private, so none of these entries exist
 * until register is called with the mod event bus.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.worldgen.SpectriteOddProcessor;
import net.landerex.spectrite.worldgen.SpectriteSkullPiece;
import net.landerex.spectrite.worldgen.SpectriteSkullStructure;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
    private static final DeferredRegister<StructureType<?>> TYPES =
            DeferredRegister.create(Registries.f_256938_, "spectrite");
    private static final DeferredRegister<StructurePieceType> PIECES =
            DeferredRegister.create(Registries.f_256786_, "spectrite");
    private static final DeferredRegister<StructureProcessorType<?>> PROCESSORS =
            DeferredRegister.create(Registries.f_256983_, "spectrite");

    /**
     * The outer lambda is the registry supplier and the inner one implements StructureType by
     * returning SpectriteSkullStructure.CODEC; ODD_PROCESSOR is built the same way.
     */
    public static final RegistryObject<StructureType<SpectriteSkullStructure>> SPECTRITE_SKULL =
            TYPES.register("spectrite_skull", () -> () -> SpectriteSkullStructure.CODEC);
    /**
     * The constructor reference itself serves as the StructurePieceType, so SpectriteSkullPiece
     * needs a constructor matching that interface's method. The id "spectrite_skull" also names
     * SPECTRITE_SKULL but lives in a different registry, so the two do not clash.
     */
    public static final RegistryObject<StructurePieceType> SPECTRITE_SKULL_PIECE =
            PIECES.register("spectrite_skull", () -> SpectriteSkullPiece::new);
    public static final RegistryObject<StructureProcessorType<SpectriteOddProcessor>> ODD_PROCESSOR =
            PROCESSORS.register("odd", () -> () -> SpectriteOddProcessor.CODEC);

    public static void register(IEventBus modEventBus) {
        TYPES.register(modEventBus);
        PIECES.register(modEventBus);
        PROCESSORS.register(modEventBus);
    }
}
