/*
 * Places the spectrite chest block as an item and gives it a custom client renderer in place of a
 * plain block model. The renderer is supplied through Forge's client item extensions and is built
 * the first time the game asks for it.
 */
package net.landerex.spectrite.item;

import java.util.function.Consumer;

import net.landerex.spectrite.client.SpectriteChestItemRenderer;
import net.landerex.spectrite.registry.ModBlocks;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * The spectrite chest's item. Rendered by {@link SpectriteChestItemRenderer}.
 */
public class SpectriteChestItem extends BlockItem {

    /**
     * The constructor calls ModBlocks.SPECTRITE_CHEST.get(), so the item can only be built once
     * the block has its value. This means building it inside the item register's supplier, not
     * earlier.
     */
    public SpectriteChestItem() {
        super(ModBlocks.SPECTRITE_CHEST.get(), new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // One anonymous extensions object is passed per call, and its renderer field lives only as
        // long as that object.
        consumer.accept(new IClientItemExtensions() {

            // Created on first request and then reused, as the shield items do.
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) renderer = new SpectriteChestItemRenderer();
                return renderer;
            }
        });
    }
}
