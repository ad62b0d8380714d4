// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    private final ItemColors itemColors;
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(ItemColors itemColors, BlockEntityWithoutLevelRenderer blockEntityRenderer) { this.itemColors = itemColors; this.blockEntityRenderer = blockEntityRenderer; }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return blockEntityRenderer; }

    // Stand-in item models: a builtin (custom renderer) model for items whose client extensions bring one,
    // else one quad of the item's sprite "<ns>:item/<path>" placed at (0.5, 0.25) in the block atlas.
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Level, entity and seed are ignored here, where Minecraft uses them to pick the model
        // through the item's model overrides.
        boolean custom = IClientItemExtensions.of(stack) != IClientItemExtensions.DEFAULT;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        TextureAtlasSprite sprite = new TextureAtlasSprite(TextureAtlas.LOCATION_BLOCKS, id == null ? new ResourceLocation("missingno") : new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()), 0.5F, 0.5625F, 0.25F, 0.3125F);
        float[][] corners = {{0, 0, 0.5F, 0.3125F}, {1, 0, 0.5625F, 0.3125F}, {1, 1, 0.5625F, 0.25F}, {0, 1, 0.5F, 0.25F}};
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            data[i * 8] = Float.floatToRawIntBits(corners[i][0]); data[i * 8 + 1] = Float.floatToRawIntBits(corners[i][1]);
            data[i * 8 + 2] = Float.floatToRawIntBits(0.5F); data[i * 8 + 3] = -1;
            data[i * 8 + 4] = Float.floatToRawIntBits(corners[i][2]); data[i * 8 + 5] = Float.floatToRawIntBits(corners[i][3]);
        }
        List<BakedQuad> quads = List.of(new BakedQuad(data, 0, Direction.SOUTH, sprite, true));
        return new BakedModel() {
            @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) { return side == null ? quads : List.of(); }
            @Override public boolean isCustomRenderer() { return custom; }
        };
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        if (!stack.m_41619_()) m_115143_(stack, context, context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND, pose, buffers, light, overlay, getModel(stack, level, null, seed));
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        pose.m_85836_();
        // The leftHand flag is ignored and no display transform is applied here, where Minecraft
        // first applies the model's transform for the context and hand.
        pose.m_252880_(-0.5F, -0.5F, -0.5F);
        if (!model.isCustomRenderer()) {
            // Stained glass panes still get cull true here, where Minecraft treats them like
            // half-transparent blocks outside the GUI and first person.
            boolean cull = !(context != ItemDisplayContext.GUI && context != ItemDisplayContext.FIRST_PERSON_LEFT_HAND && context != ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                    && stack.m_41720_() instanceof BlockItem block && block.getBlock() instanceof HalfTransparentBlock);
            for (RenderType type : model.getRenderTypes(stack, cull)) {
                VertexConsumer consumer = cull ? m_115222_(buffers, type, true, stack.m_41790_()) : m_115211_(buffers, type, true, stack.m_41790_());
                // Only side-less quads are drawn here, with an unseeded random, where Minecraft
                // also draws each face's quads and reseeds with 42.
                for (BakedQuad quad : model.getQuads(null, null, RandomSource.m_216327_())) {
                    int c = quad.isTinted() ? itemColors.m_92676_(stack, quad.m_111305_()) : -1;
                    consumer.putBulkData(pose.m_85850_(), quad, (c >> 16 & 255) / 255.0F, (c >> 8 & 255) / 255.0F, (c & 255) / 255.0F, 1.0F, light, overlay, true);
                }
            }
        } else {
            IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, context, pose, buffers, light, overlay);
        }
        pose.m_85849_();
    }

    public static VertexConsumer m_115211_(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
        if (!glint) return buffers.m_6299_(type);
        return Minecraft.m_91085_() && type == Sheets.m_110791_()
                ? VertexMultiConsumer.m_86168_(buffers.m_6299_(RenderType.m_110487_()), buffers.m_6299_(type))
                : VertexMultiConsumer.m_86168_(buffers.m_6299_(isItem ? RenderType.m_110490_() : RenderType.m_110496_()), buffers.m_6299_(type));
    }

    public static VertexConsumer m_115222_(MultiBufferSource buffers, RenderType type, boolean noEntity, boolean withGlint) {
        return withGlint ? VertexMultiConsumer.m_86168_(buffers.m_6299_(noEntity ? RenderType.m_110493_() : RenderType.m_110499_()), buffers.m_6299_(type)) : buffers.m_6299_(type);
    }
}
