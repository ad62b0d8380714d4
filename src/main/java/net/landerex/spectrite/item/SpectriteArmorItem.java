/*
 * Armor piece on SpectriteArmorMaterial whose texture path cycles through 36 numbered frames,
 * moving on one frame every 2 game ticks. Leggings use layer 2 and every other slot uses layer 1.
 */
package net.landerex.spectrite.item;

import net.landerex.spectrite.combat.SpectriteArmorMaterial;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class SpectriteArmorItem extends ArmorItem {
    private static final int FRAME_COUNT = 36;
    private static final int TICKS_PER_FRAME = 2;

    public SpectriteArmorItem(Type type) {
        super(new SpectriteArmorMaterial(), type, new Properties());
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        int layer = slot == EquipmentSlot.LEGS ? 2 : 1;
        // A null entity or level falls back to time 0, which selects frame 0.
        long gameTime = entity == null || entity.m_9236_() == null ? 0L : entity.m_9236_().m_46467_();
        // Animated texture: one frame per TICKS_PER_FRAME game ticks
        int frame = (int) ((gameTime / TICKS_PER_FRAME) % FRAME_COUNT);
        // Example: game time 75 gives 75 / 2 = 37 and 37 % 36 = 1, so a helmet gets
        // spectrite_layer_1_1.png.
        return "spectrite:textures/models/armor/spectrite_layer_" + layer + "_" + frame + ".png";
    }
}
