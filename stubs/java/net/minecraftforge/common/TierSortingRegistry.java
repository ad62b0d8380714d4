// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** Orders tool tiers: each tier comes after the tiers it names as "after" and before those in "before". */
public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> tiers = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Set<ResourceLocation>> edges = new HashMap<>();
    private static List<Tier> sorted = List.of();

    static {
        registerTier(Tiers.WOOD, new ResourceLocation("wood"), List.of(), List.of());
        registerTier(Tiers.GOLD, new ResourceLocation("gold"), List.of(new ResourceLocation("wood")), List.of(new ResourceLocation("stone")));
        registerTier(Tiers.STONE, new ResourceLocation("stone"), List.of(new ResourceLocation("wood")), List.of());
        registerTier(Tiers.IRON, new ResourceLocation("iron"), List.of(new ResourceLocation("stone")), List.of());
        registerTier(Tiers.DIAMOND, new ResourceLocation("diamond"), List.of(new ResourceLocation("iron")), List.of());
        registerTier(Tiers.NETHERITE, new ResourceLocation("netherite"), List.of(new ResourceLocation("diamond")), List.of());
    }

    /** after/before hold Tiers, ResourceLocations or "ns:path" strings. */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (tiers.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        tiers.put(name, tier);
        for (Object a : after) edges.computeIfAbsent(nameOf(a), k -> new LinkedHashSet<>()).add(name);
        for (Object b : before) edges.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(nameOf(b));
        sorted = sort();
        return tier;
    }

    /**
     * Unlike Forge's registry, this stub has no tier lookups such as isCorrectTierForDrops or
     * getTiersLowerThan. It also has no ordering read from data packs or sent to clients.
     */
    public static synchronized List<Tier> getSortedTiers() { return sorted; }

    private static ResourceLocation nameOf(Object o) {
        if (o instanceof ResourceLocation rl) return rl;
        if (o instanceof String s) return new ResourceLocation(s);
        if (o instanceof Tier t) for (var e : tiers.entrySet()) if (e.getValue() == t) return e.getKey();
        throw new IllegalArgumentException("Unknown tier " + o);
    }

    // Topological order; ties keep registration order.
    private static List<Tier> sort() {
        Map<ResourceLocation, Integer> incoming = new LinkedHashMap<>();
        tiers.keySet().forEach(k -> incoming.put(k, 0));
        edges.forEach((from, tos) -> { if (tiers.containsKey(from)) tos.forEach(to -> incoming.computeIfPresent(to, (k, n) -> n + 1)); });
        List<Tier> out = new ArrayList<>();
        while (!incoming.isEmpty()) {
            ResourceLocation next = incoming.entrySet().stream().filter(e -> e.getValue() == 0).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalStateException("Tier sorting cycle among " + incoming.keySet()));
            incoming.remove(next);
            out.add(tiers.get(next));
            edges.getOrDefault(next, Set.of()).forEach(to -> incoming.computeIfPresent(to, (k, n) -> n - 1));
        }
        return Collections.unmodifiableList(out);
    }
}
