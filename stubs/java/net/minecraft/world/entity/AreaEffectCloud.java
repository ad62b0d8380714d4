// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

/** The lingering cloud: applies its potion's and own effects to living entities inside its radius, as the game's server tick. */
public class AreaEffectCloud extends Entity {
    private Potion potion = Potions.EMPTY;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private int duration = 600, waitTime = 20, reapplicationDelay = 20, durationOnUse, fixedColor = -1;
    private float radius = 3.0F, radiusOnUse, radiusPerTick;
    @Nullable private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); m_6034_(x, y, z); }

    @Override public EntityDimensions getDimensions(Pose pose) { return EntityDimensions.scalable(radius * 2.0F, 0.5F); }
    /**
     * Stores any value, unlike the game, which clamps the radius to the range 0 to 32.
     */
    public void m_19712_(float radius) { this.radius = radius; }
    public float m_19743_() { return radius; }
    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19740_(int waitTime) { this.waitTime = waitTime; }
    public void m_19722_(Potion potion) { this.potion = potion; }
    public Potion m_146791_() { return potion; }
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public void m_19714_(int color) { this.fixedColor = color; }
    public int getColor() { return fixedColor; }
    public void m_19718_(@Nullable LivingEntity owner) { this.owner = owner; }
    @Nullable public LivingEntity getOwner() { return owner; }

    @Override
    public void tick() {
        super.tick();
        if (m_9236_().m_5776_()) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        if (f_19797_ < waitTime) return;
        if (radiusPerTick != 0.0F && (radius += radiusPerTick) < 0.5F) { m_146870_(); return; }
        if (f_19797_ % 5 != 0) return;
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        List<MobEffectInstance> all = new ArrayList<>();
        // An infinite duration of -1 becomes -1 / 4 = 0 here, unlike the game, which leaves
        // infinite and zero durations as they are when it quarters them.
        for (MobEffectInstance e : potion.m_43488_())
            all.add(new MobEffectInstance(e.m_19544_(), e.m_19557_() / 4, e.m_19564_(), e.m_19571_(), e.m_19572_()));
        all.addAll(effects);
        if (all.isEmpty()) { victims.clear(); return; }
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
            double dx = living.m_20185_() - m_20185_(), dz = living.m_20189_() - m_20189_();
            if (victims.containsKey(living) || dx * dx + dz * dz > radius * radius) continue;
            victims.put(living, f_19797_ + reapplicationDelay);
            for (MobEffectInstance e : all) {
                if (e.m_19544_().m_8093_()) e.m_19544_().m_19461_(this, owner, living, e.m_19564_(), 0.5);
                else living.m_147207_(new MobEffectInstance(e), this);
            }
            if (radiusOnUse != 0.0F && (radius += radiusOnUse) < 0.5F) { m_146870_(); return; }
            if (durationOnUse != 0 && (duration += durationOnUse) <= 0) { m_146870_(); return; }
        }
    }
}
