package net.landerex.spectrite.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Shared handling of the {@link #ODD} parity property used by the
 * Spectrite block variants.
 */
public final class SpectriteOdd {

    public static final BooleanProperty ODD = BooleanProperty.m_61465_("odd");

    private SpectriteOdd() {}

    /**
     * Whether the sum of {@code pos}'s coordinates is odd.
     */
    public static boolean isOdd(BlockPos pos) {
        // The test is != 0 because Java's % keeps the sign. A sum of -3 gives -1, which an == 1
        // test would wrongly treat as even.
        return (pos.m_123341_() + pos.m_123342_() + pos.m_123343_()) % 2 != 0;
    }

    /**
     * Sets {@code state}'s {@link #ODD} property to {@link #isOdd(BlockPos)}
     * for {@code pos}. No-op for states that don't have the property.
     */
    public static BlockState fix(BlockState state, BlockPos pos) {
        if (!state.m_61138_(ODD)) return state;
        return state.m_61124_(ODD, isOdd(pos));
    }

    /**
     * On the server, rewrites the {@code ODD} property of the block just
     * placed at {@code pos} if it doesn't match the position's parity.
     */
    public static void correctOnPlace(BlockState state, Level level, BlockPos pos) {
        // Only the server rewrites. Flag 2 sends the corrected state on to clients.
        if (level.m_5776_()) return;
        if (!state.m_61138_(ODD)) return;
        boolean actual = isOdd(pos);
        // The write happens only on a mismatch. If it re-enters this method, the state already
        // matches and nothing more is written.
        if (state.m_61143_(ODD) != actual) {
            level.m_7731_(pos, state.m_61124_(ODD, actual), 2);
        }
    }
}
