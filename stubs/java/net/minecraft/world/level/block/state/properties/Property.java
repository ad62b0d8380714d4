// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Properties compare by identity here, while the game's equals compares name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }
    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    public abstract Collection<T> getPossibleValues();
    public String getName(T value) { return value.toString(); }
    @Override public String toString() { return "Property{name=" + name + ", clazz=" + clazz + ", values=" + getPossibleValues() + "}"; }
}
