package net.landerex.spectrite.entity;

import java.util.Map;
import java.util.function.Supplier;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.registry.ModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Occasionally replaces naturally-spawning mobs with their spectrite variants, using the
 * {@link MobSpawnEvent.FinalizeSpawn} hook Forge provides for exactly this kind of
 * swap (cancel the regular spawn, add a different mob in its place).
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public final class SpectriteMobSpawns {

    /**
     * Map.of is immutable and rejects duplicate keys. None of the replacement types is itself a
     * key, so a replacement is never swapped again.
     */
    private static final Map<EntityType<?>, Supplier<? extends EntityType<? extends Mob>>> REPLACEMENTS = Map.of(
            EntityType.f_20524_, ModEntities.SPECTRITE_SKELETON,
            EntityType.f_20497_, ModEntities.SPECTRITE_WITHER_SKELETON,
            EntityType.f_20558_, ModEntities.SPECTRITE_CREEPER,
            EntityType.f_20551_, ModEntities.SPECTRITE_BLAZE,
            EntityType.f_20566_, ModEntities.SPECTRITE_ENDERMAN
    );

    private SpectriteMobSpawns() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    // High priority so the swap happens before normal-priority handlers see the spawn.
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob original = event.getEntity();
        MobSpawnType spawnType = event.getSpawnType();
        // Only naturally generated spawns can be replaced
        if (spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.CHUNK_GENERATION) {
            return;
        }
        Supplier<? extends EntityType<? extends Mob>> target = REPLACEMENTS.get(original.m_6095_());
        if (target == null) {
            return;
        }
        // The roll is uniform in [0, 1) and replaces only when it is below the chance. Peaceful
        // gives 0, so nothing is replaced. A configured chance of 1 or more always replaces.
        if (original.m_217043_().m_188500_() >= chance(event.getLevel().m_6018_().m_46791_())) {
            return;
        }
        ServerLevel serverLevel = event.getLevel().m_6018_();

        // Spawn the replacement at the original's position and rotation.
        Mob replacement = target.get().m_20615_(serverLevel);
        // If the replacement cannot be created, the original spawn goes ahead unchanged.
        if (replacement == null) {
            return;
        }
        replacement.m_7678_(original.m_20185_(), original.m_20186_(), original.m_20189_(), original.m_146908_(), original.m_146909_());
        // The replacement gets its own spawn setup with no group data and no tag, using the
        // event's difficulty.
        replacement.m_6518_(event.getLevel(), event.getDifficulty(), spawnType, null, null);
        event.getLevel().m_47205_(replacement);
        // The original is cancelled only after the replacement has been added, so a failed swap
        // never loses the spawn.
        event.setSpawnCancelled(true);
    }

    private static double chance(Difficulty difficulty) {
        return switch (difficulty) {
            case PEACEFUL -> 0.0;
            case EASY, NORMAL -> Config.spectriteMobChance;
            case HARD -> Config.spectriteMobChanceHard;
        };
    }
}
