// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;

        // Stand-in constructor: no block, item or entity render dispatchers.
        public Context(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet, Font font) { this.modelSet = modelSet; }
        public EntityModelSet getModelSet() { return modelSet; }
        public ModelPart m_173582_(ModelLayerLocation layer) { return modelSet.m_171103_(layer); }
    }
}
