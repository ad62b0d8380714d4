package net.landerex.spectrite.combat;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * A tool tier that hands back the values it was built with. The repair ingredient is resolved on
 * each request, so items need not exist when the tier is made.
 */
public class SpectriteToolTier implements Tier {
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int level;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    public SpectriteToolTier(int uses, float speed, float attackDamageBonus, int level, int enchantmentValue,
                             Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.level = level;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return attackDamageBonus; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    @Override public Ingredient m_6282_() { return repairIngredient.get(); }
}
