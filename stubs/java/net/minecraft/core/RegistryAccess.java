// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * In the game RegistryAccess is an interface; here one static instance holds every registry, and
 * add on an existing id replaces its holder.
 */
public class RegistryAccess {
    private static final RegistryAccess HOST = new RegistryAccess();
    private final Map<ResourceKey<?>, Simple<?>> registries = new HashMap<>();

    public static RegistryAccess host() { return HOST; }

    /** Stand-in: the host fills the data-driven registries (damage types...). */
    @SuppressWarnings("unchecked")
    public static <T> void add(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, T value) {
        Simple<T> r = (Simple<T>) HOST.registries.computeIfAbsent(registry, k -> new Simple<>());
        ResourceKey<T> key = ResourceKey.m_135785_(registry, id);
        r.entries.put(key, new Holder.Reference<>(key, value));
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> r = (Registry<E>) registries.get(key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return r;
    }

    private static final class Simple<T> implements Registry<T> {
        final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();
        @Override public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
            Holder.Reference<T> h = entries.get(key);
            if (h == null) throw new IllegalStateException("Missing key in registry: " + key);
            return h;
        }
    }
}
