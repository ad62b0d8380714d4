// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.tags;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    // Stand-in: the bound contents of every tag, by key (the host binds them after loading the tag files).
    private static final Map<TagKey<?>, Set<Object>> CONTENTS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
    public boolean contains(Object value) { Set<Object> s = CONTENTS.get(this); return s != null && s.contains(value); }
    public void bind(Collection<?> values) { CONTENTS.put(this, Set.copyOf(values)); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
