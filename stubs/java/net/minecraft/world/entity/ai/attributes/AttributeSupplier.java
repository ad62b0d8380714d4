// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
    public static Builder builder() { return new Builder(); }
    public boolean hasAttribute(Attribute attribute) { return baseValues.containsKey(attribute); }
    /**
     * Returns the raw base value; the game reads it through an attribute instance, which clamps it
     * to the attribute's range.
     */
    public double getValue(Attribute attribute) {
        Double base = baseValues.get(attribute);
        if (base == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return base;
    }
    @Nullable public AttributeInstance createInstance(Attribute attribute) {
        Double base = baseValues.get(attribute);
        if (base == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.setBaseValue(base);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder add(Attribute attribute) { return m_22268_(attribute, attribute.getDefaultValue()); }
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
