// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private final Font font;
    private final EntityModelSet entityModelSet;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet entityModelSet) { this.font = font; this.entityModelSet = entityModelSet; }

    // Renderers are made from the providers registered with BlockEntityRenderers, as on a resource reload.
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.m_58903_(), type -> {
            BlockEntityRendererProvider<?> p = BlockEntityRenderers.PROVIDERS.get(type);
            return p == null ? null : p.create(new BlockEntityRendererProvider.Context(this, entityModelSet, font));
        });
    }
}
