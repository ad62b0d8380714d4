// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected StructureTemplate template;
    protected StructurePlaceSettings placeSettings;
    protected BlockPos f_73658_;

    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager templates, ResourceLocation location, String templateName,
                                  StructurePlaceSettings settings, BlockPos templatePosition) {
        super(type, genDepth, templates.getOrCreate(location).getBoundingBox(settings, templatePosition));
        this.templateName = templateName;
        this.f_73658_ = templatePosition;
        this.template = templates.getOrCreate(location);
        this.placeSettings = settings;
    }

    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager templates, Function<ResourceLocation, StructurePlaceSettings> settings) {
        super(type, tag);
        this.templateName = tag.m_128461_("Template");
        this.f_73658_ = new BlockPos(tag.m_128451_("TX"), tag.m_128451_("TY"), tag.m_128451_("TZ"));
        // The game builds this location through the overridable makeTemplateLocation(), while this
        // stub always parses the name directly.
        ResourceLocation location = new ResourceLocation(templateName);
        this.template = templates.getOrCreate(location);
        this.placeSettings = settings.apply(location);
        this.boundingBox = template.getBoundingBox(placeSettings, f_73658_);
    }

    @Override protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("TX", f_73658_.m_123341_());
        tag.m_128405_("TY", f_73658_.m_123342_());
        tag.m_128405_("TZ", f_73658_.m_123343_());
        tag.putString("Template", templateName);
    }

    /** Places the template inside the box, then hands each data marker to handleDataMarker. */
    @Override public void m_213694_(WorldGenLevel level, StructureManager structures, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, BlockPos pivot) {
        placeSettings.setBoundingBox(box);
        boundingBox = template.getBoundingBox(placeSettings, f_73658_);
        // After placing, the game also replaces each jigsaw block in the template with its final
        // state; this stub hands on data markers only.
        if (template.placeInWorld(level, f_73658_, pivot, placeSettings, random, 2))
            template.dataMarkers().forEach((local, marker) -> m_213704_(marker, f_73658_.m_121955_(local), level, random, box));
    }

    protected abstract void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
