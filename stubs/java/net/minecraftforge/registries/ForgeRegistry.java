// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.registries;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids to objects in registration order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        V old = byId.get(id);
        if (old != null && old != value) throw new IllegalStateException("Duplicate registration " + id + " in " + getRegistryName());
        byId.put(id, value);
        // Forge throws when one object is registered under a second id; here the second id is
        // added as well, and getKey then answers with the newest one.
        ids.put(value, id);
    }

    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { return ids.get(value); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return byId.entrySet().stream().map(e -> Map.entry(ResourceKey.m_135785_(key, e.getKey()), e.getValue()))
            .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
