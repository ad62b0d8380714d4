package net.landerex.spectrite.effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

// Periodically recomputes the effect colour of living entities and area effect
// clouds that carry a spectrite effect, so the shown colour follows the
// effects' current colours.
@Mod.EventBusSubscriber(modid = "spectrite")
public final class SpectriteEffectColorSync {
    private SpectriteEffectColorSync() {}

    // SRG name of LivingEntity's synched effect-colour accessor.
    private static final String EFFECT_COLOR_FIELD = "f_20962_";

    // Ticks between two colour refreshes.
    private static final int REFRESH_INTERVAL = 4;

    // The synched effect-colour slot. Null if the field cannot be resolved, in
    // which case living entities are not synced.
    private static final EntityDataAccessor<Integer> EFFECT_COLOR = findAccessor();

    // Server-side clouds that carried a spectrite effect when they joined the level.
    private static final List<AreaEffectCloud> TRACKED_CLOUDS = new ArrayList<>();

    // A failed lookup disables the living-entity sync instead of crashing.
    @SuppressWarnings("unchecked")
    private static EntityDataAccessor<Integer> findAccessor() {
        try {
            // get(null) reads the field as a static field. An instance field would throw here, and
            // the catch below would turn that into null.
            return (EntityDataAccessor<Integer>) ObfuscationReflectionHelper.findField(LivingEntity.class, EFFECT_COLOR_FIELD).get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Set.of throws IllegalArgumentException on duplicate elements, so the four registry entries
     * must resolve to four distinct effects. The set is rebuilt on every call.
     */
    private static Set<MobEffect> spectriteEffects() {
        return Set.of(
                ModMobEffects.SPECTRITE_BASE.get(),
                ModMobEffects.SPECTRITE_RESISTANCE.get(),
                ModMobEffects.SPECTRITE_POWER.get(),
                ModMobEffects.SPECTRITE_DAMAGE_EFFECT.get());
    }

    // True if any of the given effects is one of ours.
    private static boolean carriesSpectrite(Iterable<MobEffectInstance> effects) {
        // An empty effect list gives false, so nothing is written.
        Set<MobEffect> ours = spectriteEffects();
        for (MobEffectInstance instance : effects) {
            if (ours.contains(instance.m_19544_())) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (EFFECT_COLOR == null) {
            return;
        }
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) {
            return; // the client only mirrors the synched value
        }
        // Only entities whose f_19797_ is a multiple of 4 (0, 4, 8, ...) go on. This cheap test
        // comes before the effect scan, so most ticks skip the scan.
        if (entity.f_19797_ % REFRESH_INTERVAL != 0) {
            return;
        }
        if (!carriesSpectrite(entity.m_21220_())) {
            return;
        }
        // The colour is blended from every active effect, not only the spectrite ones, so other
        // effects still tint the result.
        entity.m_20088_().m_135381_(EFFECT_COLOR, PotionUtils.m_43564_(entity.m_21220_()));
    }

    // Start tracking server-side clouds whose potion carries a spectrite effect.
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        // Clouds are checked only here, when they join the level. A cloud whose potion gains a
        // spectrite effect later is never tracked.
        if (!(event.getEntity() instanceof AreaEffectCloud cloud)) {
            return;
        }
        if (carriesSpectrite(cloud.m_146791_().m_43488_())) {
            TRACKED_CLOUDS.add(cloud);
        }
    }

    // Drop the tracked clouds so none carry over into the next world.
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        TRACKED_CLOUDS.clear();
    }

    // Refresh the colours of the tracked clouds, dropping the removed ones.
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each tracked cloud is visited once per server tick. An
        // empty list skips the loop.
        if (event.phase != TickEvent.Phase.END || TRACKED_CLOUDS.isEmpty()) {
            return;
        }
        Iterator<AreaEffectCloud> clouds = TRACKED_CLOUDS.iterator();
        while (clouds.hasNext()) {
            AreaEffectCloud cloud = clouds.next();
            if (cloud.m_213877_()) { // removed
                // Removing through the iterator keeps the walk valid. Removing from the list
                // directly would throw ConcurrentModificationException.
                clouds.remove();
                continue;
            }
            if (cloud.f_19797_ % REFRESH_INTERVAL == 0) {
                // The colour comes from the cloud's potion effects only.
                cloud.m_19714_(PotionUtils.m_43564_(cloud.m_146791_().m_43488_()));
            }
        }
    }
}
