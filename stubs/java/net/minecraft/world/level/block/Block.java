// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds each block's state definition and default state in the constructor, and supplies shape
 * checks, drops and item spawning.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultBlockState = state; }
    public final BlockState m_49966_() { return defaultBlockState; }
    @Nullable public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    /**
     * Ignores fluids, unlike Minecraft, where a block holding a fluid also stops skylight.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !isShapeFullBlock(state.getShape(level, pos)); }
    @Override public Item asItem() { return Item.byBlock(this); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public static boolean isShapeFullBlock(VoxelShape shape) {
        // Only a single box spanning the whole cube counts here, so several boxes that together
        // fill it give false; Minecraft compares the full union.
        for (AABB b : shape.toAabbs()) if (b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1) return true;
        return false;
    }

    public static void updateOrDestroy(BlockState old, BlockState updated, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (updated == old) return;
        if (updated.m_60795_()) { if (!level.m_5776_()) level.m_46961_(pos, (flags & 32) == 0); }
        else level.setBlock(pos, updated, flags & -33, recursionLeft);
    }

    /** Stand-in for the block's loot table: one of its own item (or of the block it drops like), if it has one. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        Block block = state.m_60734_();
        ItemStack drop = new ItemStack(block.drops != null ? block.drops : block);
        // As a container's loot table: the custom name comes from the block entity.
        if (blockEntity instanceof BaseContainerBlockEntity container && container.m_7770_() != null) drop.m_41714_(container.m_7770_());
        return drop.m_41619_() ? new ArrayList<>() : new ArrayList<>(List.of(drop));
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        if (level instanceof ServerLevel server) for (ItemStack s : m_49874_(state, server, pos, blockEntity, null, ItemStack.f_41583_)) m_49840_(level, pos, s);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Spawns the item even when the doTileDrops game rule is off, and sets no pickup delay,
        // both of which Minecraft applies.
        if (level.m_5776_() || stack.m_41619_()) return;
        double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.375 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
