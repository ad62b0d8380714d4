// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Holds entries until the registry's RegisterEvent, then registers them in order. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
        // Forge's constructor only stores the key; this one also makes the registry for it, so the
        // registry shows in ForgeRegistries.all() before anything is registered.
        ForgeRegistries.registry(registryKey);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) { return new DeferredRegister<>(reg.getRegistryKey(), modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        if (entries.keySet().stream().anyMatch(r -> r.id.equals(ro.id))) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }

    public void register(IEventBus bus) { bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::addEntries); }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }

    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        entries.forEach((ro, sup) -> {
            T value = sup.get();
            event.register(registryKey, ro.id, () -> value);
            ro.value = value;
        });
    }
}
