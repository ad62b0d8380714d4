// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = values();
    private final int opposite, data2d;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, String name, Axis axis, int x, int y, int z) {
        this.opposite = opposite; this.data2d = data2d; this.name = name; this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    public static Direction m_122376_(int index) { return BY_3D[Math.abs(index % BY_3D.length)]; }
    public Axis m_122434_() { return axis; }
    public float m_122435_() { return (float) ((data2d & 3) * 90); }
    public Direction getOpposite() { return BY_3D[opposite]; }
    /**
     * Returns this for UP and DOWN, where the game throws IllegalStateException.
     */
    public Direction getClockWise() { return this == NORTH ? EAST : this == EAST ? SOUTH : this == SOUTH ? WEST : this == WEST ? NORTH : this; }
    /**
     * So UP gives DOWN and DOWN gives UP here, where the game throws; NORTH gives EAST then WEST,
     * as in the game.
     */
    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
    public int getStepX() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    public int getStepZ() { return normal.m_123343_(); }
    @Override public String getSerializedName() { return name; }
    @Override public String toString() { return name; }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public boolean isHorizontal() { return this != Y; }
        @Override public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
        @Override public String getSerializedName() { return name; }
        @Override public String toString() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);
        private final List<Direction> faces;
        Plane(Direction... faces) { this.faces = List.of(faces); }
        @Override public boolean test(Direction d) { return faces.contains(d); }
        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
