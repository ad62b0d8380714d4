// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    @Nullable public AttributeInstance getInstance(Attribute attribute) {
        // The game hands new instances a change callback that marks synced attributes dirty; none
        // here.
        return attributes.computeIfAbsent(attribute, supplier::createInstance);
    }
    public boolean m_22171_(Attribute attribute) { return attributes.get(attribute) != null || supplier.hasAttribute(attribute); }
    public double getValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }
}
