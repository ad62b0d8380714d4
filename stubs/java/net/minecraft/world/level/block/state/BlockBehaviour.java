// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.state;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected static final Direction[] UPDATE_SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};
    protected final Properties properties;
    /** The block whose drops this one gives (the game keeps its loot table id). */
    @Nullable protected final Block drops;

    public BlockBehaviour(Properties properties) { this.properties = properties; this.drops = properties.drops; }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    @Nullable public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /** Stand-in: blocks without collision (air, lava) have an empty outline too. */
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? Shapes.m_83144_() : Shapes.empty(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? state.getShape(level, pos, context) : Shapes.empty(); }
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return m_5939_(state, level, pos, CollisionContext.empty()); }
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5939_(state, level, pos, context); }
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // For WATER this stub always gives false, while the game gives true when the fluid at the
        // position is water. For LAND and AIR both give true unless the collision shape is a full
        // block.
        return type != PathComputationType.WATER && !Block.isShapeFullBlock(state.getCollisionShape(level, pos));
    }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /** The game's default: the player's dig speed over the destroy time, over 30 with the right tool or 100 without. */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float time = state.getDestroySpeed(level, pos);
        if (time == -1.0F) return 0.0F;
        int divisor = !state.requiresCorrectToolForDrops() || player.m_21205_().isCorrectToolForDrops(state) ? 30 : 100;
        return player.getDigSpeed(state, pos) / time / (float) divisor;
    }

    public static class Properties {
        float destroyTime, explosionResistance;
        boolean hasCollision = true, canOcclude = true, requiresCorrectToolForDrops, isAir, replaceable;
        @Nullable Block drops;

        public static Properties of() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.isAir = o.isAir; p.replaceable = o.replaceable;
            return p;
        }
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties m_60916_(Block block) { drops = block; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
        protected abstract BlockState asState();

        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }
        public boolean m_60795_() { return owner.properties.isAir; }
        public boolean canOcclude() { return owner.properties.canOcclude; }
        public boolean canBeReplaced() { return owner.properties.replaceable; }
        public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }
        public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(asState(), player, level, pos); }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.getShape(asState(), level, pos, context); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5939_(asState(), level, pos, context); }
        public VoxelShape getBlockSupportShape(BlockGetter level, BlockPos pos) { return owner.m_7947_(asState(), level, pos); }
        public boolean m_60838_(BlockGetter level, BlockPos pos) { return canOcclude() && Block.isShapeFullBlock(getShape(level, pos)); }
        /** Stand-in: a face is sturdy when the support shape is the full block. */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return Block.isShapeFullBlock(getBlockSupportShape(level, pos)); }
        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(asState(), level, pos); }
        @Nullable public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.m_7246_(asState(), level, pos); }
        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.use(asState(), level, hit.m_82425_(), player, hand, hit); }
        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { owner.m_6807_(asState(), level, pos, oldState, movedByPiston); }
        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.m_7417_(asState(), direction, neighborState, level, pos, neighborPos);
        }
        /** Tells the six neighbours this state changed; each takes the result of its own updateShape. */
        public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
            for (Direction d : UPDATE_SHAPE_ORDER) {
                BlockPos neighbor = pos.m_121945_(d);
                BlockState old = level.m_8055_(neighbor);
                Block.updateOrDestroy(old, old.updateShape(d.getOpposite(), asState(), level, neighbor, pos), level, neighbor, flags, recursionLeft);
            }
        }
        @Nullable public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
            return owner instanceof EntityBlock e ? e.m_142354_(level, asState(), type) : null;
        }
    }
}
