// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; }
    public int getId() { return id; }
    @Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }
    @Override public int hashCode() { return id; }
}
