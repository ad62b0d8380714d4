// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() { return cameraOrientation; }

    // Renderers are made from the providers registered with EntityRenderers, as on a resource reload.
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> p = EntityRenderers.PROVIDERS.get(type);
            if (p == null) return null;
            Minecraft mc = Minecraft.m_91087_();
            return p.create(new EntityRendererProvider.Context(this, mc.getItemRenderer(), mc.m_167973_(), mc.getModelManager(), mc.font));
        });
    }

    /**
     * Only the translate and the renderer's own call happen here; the game's dispatcher also
     * applies the renderer's offset and draws shadows, fire and debug hitboxes.
     */
    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> r = getRenderer(entity);
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        r.m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
    }
}
