// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private Object effectRenderer;
    private boolean clientInitialized;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    /** Per-tick behaviour; of the vanilla effects the stand-in models regeneration and wither. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) { if (entity.m_21223_() < entity.m_21233_()) entity.heal(1.0F); }
        else if (this == MobEffects.f_19615_) entity.m_6469_(entity.m_269291_().wither(), 1.0F);
    }
    /**
     * The game applies instant health and harm here, scaled by health; this stub passes every
     * effect to the per-tick method, ignoring sources and health.
     */
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        m_6742_(entity, amplifier);
    }
    public boolean m_6584_(int duration, int amplifier) {
        int interval = this == MobEffects.f_19605_ ? 50 >> amplifier : this == MobEffects.f_19615_ ? 40 >> amplifier : -1;
        return interval == 0 || interval > 0 && duration % interval == 0;
    }
    public boolean m_8093_() { return false; }
    public MobEffectCategory m_19483_() { return category; }
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
    public int m_19484_() { return color; }
    public String m_19481_() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id == null ? "effect.unregistered_sadface" : "effect." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::m_19481_, amount, operation));
        return this;
    }
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue());
        }
    }
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.getInstance(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.removeModifier(m);
            instance.m_22118_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
        }
    }
    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_() * (amplifier + 1); }

    // Forge: the client extensions, taken when the client first asks for them.
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {}
    /**
     * Forge calls initializeClient from the constructor, on the client only; this stub calls it on
     * the first call here, on any side.
     */
    public Object getEffectRendererInternal() {
        if (!clientInitialized) { clientInitialized = true; initializeClient(e -> effectRenderer = e); }
        return effectRenderer;
    }
}
