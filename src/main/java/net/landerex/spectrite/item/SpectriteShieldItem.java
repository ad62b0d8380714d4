/*
 * Shield item that passes 777 to m_41503_, accepts only the spectrite gem as repair material, and
 * registers a client extension that supplies a SpectriteShieldItemRenderer built with
 * "spectrite_shield".
 */
package net.landerex.spectrite.item;

import java.util.function.Consumer;

import net.landerex.spectrite.client.SpectriteShieldItemRenderer;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * A shield imbued with spectrite, repairable with spectrite gems.
 * Rendered by {@link SpectriteShieldItemRenderer}.
 */
public class SpectriteShieldItem extends ShieldItem {

    public SpectriteShieldItem() {
        super(new Item.Properties().m_41503_(777));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // toRepair is ignored; repairItem matches only when it tests true against the single
        // spectrite gem stack.
        return Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get())).test(repairItem);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and kept in this anonymous object's
                // field, so later calls reuse the same renderer.
                if (renderer == null) renderer = new SpectriteShieldItemRenderer("spectrite_shield");
                return renderer;
            }
        });
    }
}
