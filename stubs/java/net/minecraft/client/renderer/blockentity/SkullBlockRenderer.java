// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.blockentity;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class SkullBlockRenderer implements BlockEntityRenderer<SkullBlockEntity> {
    public static final Map<SkullBlock.Type, ResourceLocation> f_112519_ = new HashMap<>();
    private final Map<SkullBlock.Type, SkullModelBase> modelByType;

    public SkullBlockRenderer(BlockEntityRendererProvider.Context context) { this.modelByType = createSkullRenderers(context.getModelSet()); }

    // The game's skull models, plus those mods register on the mod bus through CreateSkullModels.
    public static Map<SkullBlock.Type, SkullModelBase> createSkullRenderers(EntityModelSet modelSet) {
        // The builder starts empty here, so only models added by CreateSkullModels listeners
        // appear; the game first puts in its own model for each vanilla skull type.
        ImmutableMap.Builder<SkullBlock.Type, SkullModelBase> builder = ImmutableMap.builder();
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityRenderersEvent.CreateSkullModels(builder, modelSet));
        return builder.build();
    }

    @Override
    public void m_6922_(SkullBlockEntity skull, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        BlockState state = skull.m_58900_();
        Direction facing = state.m_60734_() instanceof WallSkullBlock ? state.m_61143_(WallSkullBlock.FACING) : null;
        SkullBlock.Type type = ((AbstractSkullBlock) state.m_60734_()).getType();
        SkullModelBase model = modelByType.get(type);
        // Floor skulls get yaw 0 and every skull a closed mouth here. The game turns floor skulls
        // by the block's rotation property and animates the mouth at the partial tick.
        if (model != null) renderSkull(facing, facing == null ? 0.0F : facing.m_122435_(), 0.0F, pose, buffers, light, model, getRenderType(type));
    }

    public static void renderSkull(Direction facing, float yRot, float mouthAnimation, PoseStack pose, MultiBufferSource buffers, int light, SkullModelBase model, RenderType type) {
        pose.m_85836_();
        if (facing == null) pose.m_252880_(0.5F, 0.0F, 0.5F);
        else pose.m_252880_(0.5F - facing.getStepX() * 0.25F, 0.25F, 0.5F - facing.getStepZ() * 0.25F);
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        model.setupAnim(mouthAnimation, yRot, 0.0F);
        model.m_7695_(pose, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pose.m_85849_();
    }

    /**
     * The game's version also takes the owner's profile and uses its skin for player heads; here
     * every type maps straight to its texture.
     */
    public static RenderType getRenderType(SkullBlock.Type type) { return RenderType.m_110448_(f_112519_.get(type)); }
}
