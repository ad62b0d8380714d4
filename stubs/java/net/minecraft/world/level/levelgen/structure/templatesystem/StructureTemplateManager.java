// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Stand-in: templates are put in by a test; an unknown id gives an empty template, as a missing file does. */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public StructureTemplate getOrCreate(ResourceLocation id) { return templates.computeIfAbsent(id, k -> new StructureTemplate()); }
    public void put(ResourceLocation id, StructureTemplate template) { templates.put(id, template); }
}
