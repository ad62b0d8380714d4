// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

/**
 * The carrying and creepy model flags and the creepy shake are never set here, unlike in the
 * game's renderer.
 */
public class EndermanRenderer extends MobRenderer<EnderMan, EndermanModel<EnderMan>> {
    private static final ResourceLocation ENDERMAN_LOCATION = new ResourceLocation("textures/entity/enderman/enderman.png");
    public EndermanRenderer(EntityRendererProvider.Context context) {
        super(context, new EndermanModel<>(context.m_174023_(ModelLayers.ENDERMAN)), 0.5F);
        m_115326_(new EnderEyesLayer<>(this));
        m_115326_(new CarriedBlockLayer(this));
    }
    @Override public ResourceLocation m_5478_(EnderMan entity) { return ENDERMAN_LOCATION; }
}
