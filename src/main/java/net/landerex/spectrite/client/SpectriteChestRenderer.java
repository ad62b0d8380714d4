/*
 * Draws placed spectrite chests as block entities, each half animated over 36 texture frames.
 * Every placed chest, and the chest item through currentFrame, takes its frame from world time, so
 * they all stay in step. The chest type and facing come from the block state, falling back to
 * single and south when a property is missing. The pose is rotated about the block centre and the
 * lid is opened along an eased curve. The single, left and right models are baked once in the
 * constructor and kept per renderer.
 */
package net.landerex.spectrite.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.landerex.spectrite.block.SpectriteChestBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class SpectriteChestRenderer implements BlockEntityRenderer<SpectriteChestBlockEntity> {

    private static final int FRAME_COUNT = 36;
    // 2 game ticks per video frame -> ~10fps at 20 TPS.
    private static final int TICKS_PER_FRAME = 2;

    private static final ResourceLocation[] SINGLE = frames("spectrite_chest");
    private static final ResourceLocation[] LEFT   = frames("spectrite_chest_left");
    private static final ResourceLocation[] RIGHT  = frames("spectrite_chest_right");

    /**
     * Builds paths textures/entity/chest/<name>_<i>.png for i from 0 to 35.
     */
    private static ResourceLocation[] frames(String name) {
        ResourceLocation[] out = new ResourceLocation[FRAME_COUNT];
        for (int i = 0; i < FRAME_COUNT; i++) {
            out[i] = ResourceLocation.fromNamespaceAndPath("spectrite",
                    "textures/entity/chest/" + name + "_" + i + ".png");
        }
        return out;
    }

    /**
     * World time 100 gives 100 / 2 = 50, and 50 mod 36 = 14. With no level loaded, frame 0 is
     * used.
     */
    private static int frameIndex() {
        long t = Minecraft.m_91087_().f_91073_ == null ? 0
                : Minecraft.m_91087_().f_91073_.m_46467_();
        return (int) ((t / TICKS_PER_FRAME) % FRAME_COUNT);
    }

    /** Hook for the item renderer to reuse the same animation frame. */
    static ResourceLocation currentFrame() {
        return SINGLE[frameIndex()];
    }

    private final ModelPart lid;
    private final ModelPart bottom;
    private final ModelPart lock;
    private final ModelPart leftLid;
    private final ModelPart leftBottom;
    private final ModelPart leftLock;
    private final ModelPart rightLid;
    private final ModelPart rightBottom;
    private final ModelPart rightLock;

    public SpectriteChestRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart single = context.m_173582_(ModelLayers.f_171275_);
        this.bottom = single.m_171324_("bottom");
        this.lid = single.m_171324_("lid");
        this.lock = single.m_171324_("lock");

        ModelPart left = context.m_173582_(ModelLayers.f_171133_);
        this.leftBottom = left.m_171324_("bottom");
        this.leftLid = left.m_171324_("lid");
        this.leftLock = left.m_171324_("lock");

        ModelPart right = context.m_173582_(ModelLayers.f_171134_);
        this.rightBottom = right.m_171324_("bottom");
        this.rightLid = right.m_171324_("lid");
        this.rightLock = right.m_171324_("lock");
    }

    @Override
    public void m_6922_(SpectriteChestBlockEntity chest, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = chest.m_58900_();
        ChestType chestType = state.m_61138_(ChestBlock.f_51479_) ? state.m_61143_(ChestBlock.f_51479_) : ChestType.SINGLE;
        float facing = state.m_61138_(ChestBlock.f_51478_)
                ? state.m_61143_(ChestBlock.f_51478_).m_122435_() : Direction.SOUTH.m_122435_();

        poseStack.m_85836_();
        // Moving to the block centre, rotating and moving back turns the chest in place instead of
        // swinging it about a corner.
        poseStack.m_252880_(0.5f, 0.5f, 0.5f);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing));
        poseStack.m_252880_(-0.5f, -0.5f, -0.5f);

        // The value p from m_6683_ is eased as 1 - (1 - p)^3, so the lid moves fastest at the
        // start; p = 0.5 gives 1 - 0.125 = 0.875.
        float openness = 1.0f - chest.m_6683_(partialTick);
        openness = 1.0f - openness * openness * openness;

        int idx = frameIndex();

        // LEFT and RIGHT draw the double-chest halves with their own textures; SINGLE, and any
        // other value, uses the single model.
        switch (chestType) {
            case LEFT -> {
                VertexConsumer c = buffer.m_6299_(RenderType.m_110452_(LEFT[idx]));
                render(poseStack, c, leftLid, leftLock, leftBottom, openness, packedLight, packedOverlay);
            }
            case RIGHT -> {
                VertexConsumer c = buffer.m_6299_(RenderType.m_110452_(RIGHT[idx]));
                render(poseStack, c, rightLid, rightLock, rightBottom, openness, packedLight, packedOverlay);
            }
            default -> {
                VertexConsumer c = buffer.m_6299_(RenderType.m_110452_(SINGLE[idx]));
                render(poseStack, c, lid, lock, bottom, openness, packedLight, packedOverlay);
            }
        }
        poseStack.m_85849_();
    }

    private static void render(PoseStack poseStack, VertexConsumer consumer, ModelPart lid, ModelPart lock, ModelPart bottom,
                               float openness, int packedLight, int packedOverlay) {
        // An openness of 1 gives a rotation of -π/2. The lock copies the lid's rotation so it
        // moves with it.
        lid.f_104203_ = -(openness * (float) (Math.PI / 2));
        lock.f_104203_ = lid.f_104203_;
        lid.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        lock.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        bottom.m_104301_(poseStack, consumer, packedLight, packedOverlay);
    }
}
