// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public abstract class ParrotOnShoulderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    protected ParrotOnShoulderLayer(RenderLayerParent<T, M> renderer) { super(renderer); }
}
