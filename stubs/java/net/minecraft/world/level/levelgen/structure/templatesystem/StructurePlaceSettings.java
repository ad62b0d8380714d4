// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/** Stand-in: rotation and mirror are not modelled (the mod places with NONE). */
public class StructurePlaceSettings {
    @Nullable private BoundingBox boundingBox;
    private final List<StructureProcessor> processors = new ArrayList<>();

    public StructurePlaceSettings m_74379_(Rotation rotation) { return this; }
    public StructurePlaceSettings m_74377_(Mirror mirror) { return this; }
    public StructurePlaceSettings m_74383_(StructureProcessor processor) { processors.add(processor); return this; }
    public StructurePlaceSettings setBoundingBox(@Nullable BoundingBox box) { boundingBox = box; return this; }
    @Nullable public BoundingBox getBoundingBox() { return boundingBox; }
    public List<StructureProcessor> getProcessors() { return processors; }
}
