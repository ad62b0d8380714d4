// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext c) { this(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); }
    /** Stand-in: the clicked block counts as replaceable when it is air. */
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        this.relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        this.replaceClicked = level.m_8055_(hit.m_82425_()).m_60795_();
    }
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    /**
     * The target beside the clicked block must also be air here, whereas the game asks that
     * state's canBeReplaced with this context.
     */
    public boolean canPlace() { return replaceClicked || getLevel().m_8055_(m_8083_()).m_60795_(); }
    public boolean replacingClickedOnBlock() { return replaceClicked; }
    public Direction[] getNearestLookingDirections() {
        Direction[] dirs = orderedByNearest();
        if (replaceClicked) return dirs;
        Direction face = getClickedFace().getOpposite();
        int i = 0;
        while (i < dirs.length && dirs[i] != face) i++;
        if (i > 0 && i < dirs.length) { System.arraycopy(dirs, 0, dirs, 1, i); dirs[0] = face; }
        return dirs;
    }
    /** The game's Direction.orderedByNearest(player): the six directions by how closely the player looks along them. */
    private Direction[] orderedByNearest() {
        Player p = getPlayer();
        if (p == null) return new Direction[] {Direction.DOWN, Direction.NORTH, Direction.EAST, Direction.UP, Direction.SOUTH, Direction.WEST};
        float xr = p.m_146909_() * (float) (Math.PI / 180.0), yr = -p.m_146908_() * (float) (Math.PI / 180.0);
        float sx = (float) Math.sin(xr), cx = (float) Math.cos(xr), sy = (float) Math.sin(yr), cy = (float) Math.cos(yr);
        boolean east = sy > 0.0F, up = sx < 0.0F, south = cy > 0.0F;
        float fx = east ? sy : -sy, fy = up ? -sx : sx, fz = south ? cy : -cy, hx = fx * cx, hz = fz * cx;
        Direction dx = east ? Direction.EAST : Direction.WEST, dy = up ? Direction.UP : Direction.DOWN, dz = south ? Direction.SOUTH : Direction.NORTH;
        if (fx > fz) return fy > hx ? dirs(dy, dx, dz) : hz > fy ? dirs(dx, dz, dy) : dirs(dx, dy, dz);
        return fy > hz ? dirs(dy, dz, dx) : hx > fy ? dirs(dz, dx, dy) : dirs(dz, dy, dx);
    }
    private static Direction[] dirs(Direction a, Direction b, Direction c) { return new Direction[] {a, b, c, c.getOpposite(), b.getOpposite(), a.getOpposite()}; }
}
