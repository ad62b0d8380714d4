// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.function.BiPredicate;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DoubleBlockCombiner {
    /** As the game: a single block entity, the pair (first, second) when joined to a matching half, or none. */
    public static <S extends BlockEntity> NeighborCombineResult<S> combineWithNeigbour(BlockEntityType<S> type, Function<BlockState, BlockType> typeOf,
            Function<BlockState, Direction> connectedDirection, DirectionProperty facing, BlockState state, LevelAccessor level, BlockPos pos,
            BiPredicate<LevelAccessor, BlockPos> blocked) {
        S self = type.getBlockEntity(level, pos);
        if (self == null || blocked.test(level, pos)) return Combiner::m_6502_;
        BlockType kind = typeOf.apply(state);
        if (kind == BlockType.SINGLE) return single(self);
        BlockPos otherPos = pos.m_121945_(connectedDirection.apply(state));
        BlockState other = level.m_8055_(otherPos);
        if (other.m_60713_(state.m_60734_())) {
            BlockType otherKind = typeOf.apply(other);
            if (otherKind != BlockType.SINGLE && kind != otherKind && other.m_61143_(facing) == state.m_61143_(facing)) {
                if (blocked.test(level, otherPos)) return Combiner::m_6502_;
                S partner = type.getBlockEntity(level, otherPos);
                if (partner != null) {
                    S first = kind == BlockType.FIRST ? self : partner, second = kind == BlockType.FIRST ? partner : self;
                    return new NeighborCombineResult<>() { @Override public <T> T m_5649_(Combiner<? super S, T> c) { return c.m_6959_(first, second); } };
                }
            }
        }
        return single(self);
    }

    private static <S> NeighborCombineResult<S> single(S s) {
        return new NeighborCombineResult<>() { @Override public <T> T m_5649_(Combiner<? super S, T> c) { return c.m_7693_(s); } };
    }

    /**
     * Unlike the game, this interface has no nested Double and Single result classes; results here
     * are anonymous implementations, so type checks against those classes cannot be made.
     */
    public interface NeighborCombineResult<S> { <T> T m_5649_(Combiner<? super S, T> combiner); }

    public interface Combiner<S, T> {
        T m_6959_(S first, S second);
        T m_7693_(S single);
        T m_6502_();
    }

    public enum BlockType { SINGLE, FIRST, SECOND }
}
