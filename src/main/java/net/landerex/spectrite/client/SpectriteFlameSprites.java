/*
 * Supplies one of two spectrite fire sprites from the block atlas, chosen by a boolean.
 */
package net.landerex.spectrite.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

/** Loads the animated fire block sprites through the block atlas like vanilla. */
public final class SpectriteFlameSprites {
    /**
     * The materials are built once, while the sprite itself is fetched from the atlas on every
     * call.
     */
    private static final Material FIRE_0 = blockAtlas("block/spectrite_fire_layer_0");
    private static final Material FIRE_1 = blockAtlas("block/spectrite_fire_layer_1");

    private SpectriteFlameSprites() {}

    private static Material blockAtlas(String path) {
        return new Material(InventoryMenu.f_39692_,
                ResourceLocation.fromNamespaceAndPath("spectrite", path));
    }

    /**
     * Passing true returns layer 0, and passing false returns layer 1.
     */
    public static TextureAtlasSprite sprite(boolean first) {
        return (first ? FIRE_0 : FIRE_1).m_119204_();
    }
}
