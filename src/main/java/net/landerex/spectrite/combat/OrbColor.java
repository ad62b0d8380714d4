/*
 * Lists seven orb colours. Each ties a display colour, a model colour, an armour slot and a
 * registered mob effect to one bit, so a set of colours can be stored as a single int mask.
 * fromMask, and of through SpectriteOrbs.maskOf, turn a mask back into colours in declaration
 * order, and palette maps those colours to their display colours.
 */
package net.landerex.spectrite.combat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

public enum OrbColor {
    RED(0xFF5555, 0xFF0000, EquipmentSlot.CHEST, ModMobEffects.BERSERK),
    ORANGE(0xFFAA00, 0xFF8000, EquipmentSlot.FEET, ModMobEffects.LIGHTWEIGHT),
    YELLOW(0xFFFF55, 0xFFFF00, EquipmentSlot.HEAD, ModMobEffects.PROSPERITY),
    GREEN(0x55FF55, 0x00FF00, EquipmentSlot.LEGS, ModMobEffects.AGILITY),
    BLUE(0x5555FF, 0x0000FF, EquipmentSlot.HEAD, ModMobEffects.AMPHIBIOUS),
    INDIGO(0xAA00AA, 0x8000FF, EquipmentSlot.CHEST, ModMobEffects.ENDURANCE),
    VIOLET(0xFF55FF, 0xBC00FF, EquipmentSlot.HEAD, ModMobEffects.RESILIENCE);

    /**
     * VALUES is cached because values() returns a new array on each call. ALL_MASK has one bit per
     * constant, so seven constants give 127. Bits follow ordinal, so inserting or reordering
     * constants changes what stored masks decode to.
     */
    public static final OrbColor[] VALUES = values();
    public static final int ALL_MASK = (1 << VALUES.length) - 1;

    private final int rgb;
    private final int modelRgb;
    private final EquipmentSlot slot;
    /**
     * The effect is kept as a supplier and only resolved when effect() is called.
     */
    private final Supplier<MobEffect> effect;

    OrbColor(int rgb, int modelRgb, EquipmentSlot slot, RegistryObject<MobEffect> effect) {
        this.rgb = rgb;
        this.modelRgb = modelRgb;
        this.slot = slot;
        this.effect = effect;
    }

    public int rgb() {
        return rgb;
    }

    public int modelRgb() {
        return modelRgb;
    }

    public EquipmentSlot slot() {
        return slot;
    }

    public MobEffect effect() {
        return effect.get();
    }

    public int mask() {
        return 1 << ordinal();
    }

    public String translationKey() {
        return effect().m_19481_();
    }

    public static int[] palette(List<OrbColor> colors) {
        int[] rgb = new int[colors.size()];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = colors.get(i).rgb();
        }
        return rgb;
    }

    /**
     * Bits above the last constant are ignored, and a mask of 0 gives an empty list. For example,
     * a mask of 5 gives RED and YELLOW.
     */
    public static List<OrbColor> fromMask(int mask) {
        List<OrbColor> colors = new ArrayList<>();
        for (OrbColor color : VALUES) {
            if ((mask & color.mask()) != 0) {
                colors.add(color);
            }
        }
        return colors;
    }

    public static List<OrbColor> of(ItemStack stack) {
        return fromMask(SpectriteOrbs.maskOf(stack));
    }
}
