// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class BlazeModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    public BlazeModel(ModelPart root) { this.root = root; root.m_171324_("head"); }
    @Override public ModelPart root() { return root; }
}
