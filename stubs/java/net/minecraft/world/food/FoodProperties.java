// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.food;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * Unlike the game's, these properties have no meat or fast-eating flag.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) { nutrition = b.nutrition; saturationModifier = b.saturationModifier; canAlwaysEat = b.canAlwaysEat; effects = List.copyOf(b.effects); }
    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }
    public boolean canAlwaysEat() { return canAlwaysEat; }
    /** Each effect with its chance (the game's list of Pairs). */
    public List<Map.Entry<MobEffectInstance, Float>> getEffects() {
        List<Map.Entry<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Map.Entry<Supplier<MobEffectInstance>, Float> e : effects) list.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey().get(), e.getValue()));
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
        public Builder m_38765_() { this.canAlwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float chance) { effects.add(new AbstractMap.SimpleImmutableEntry<>(effect, chance)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
