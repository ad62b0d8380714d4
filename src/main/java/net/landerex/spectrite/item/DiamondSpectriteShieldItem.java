/*
 * Shield item that passes 512 to m_41503_, accepts either of two stacks in its repair-material
 * test, and registers a client hook that supplies a SpectriteShieldItemRenderer built with
 * "diamond_spectrite_shield".
 */
package net.landerex.spectrite.item;

import java.util.function.Consumer;

import net.landerex.spectrite.client.SpectriteShieldItemRenderer;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * A shield reinforced with diamond spectrite, repairable with spectrite gems or diamonds.
 * Rendered by {@link SpectriteShieldItemRenderer}.
 */
public class DiamondSpectriteShieldItem extends ShieldItem {

    public DiamondSpectriteShieldItem() {
        super(new Item.Properties().m_41503_(512));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // The ingredient is rebuilt from the two stacks on each call; repairItem passes if it
        // matches either one, and toRepair is never looked at.
        return Ingredient.m_43927_(new ItemStack(ModItems.SPECTRITE_GEM.get()), new ItemStack(Items.f_42415_)).test(repairItem);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created on the first request and then kept in this anonymous
                // object's field, so every later call returns the same instance.
                if (renderer == null) renderer = new SpectriteShieldItemRenderer("diamond_spectrite_shield");
                return renderer;
            }
        });
    }
}
