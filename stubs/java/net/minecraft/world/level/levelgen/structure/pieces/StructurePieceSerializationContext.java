// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** Stand-in: of the game's three parts only the template manager, under its SRG accessor name. */
public record StructurePieceSerializationContext(StructureTemplateManager f_226956_) {}
