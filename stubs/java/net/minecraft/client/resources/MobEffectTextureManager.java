// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectTextureManager {
    private static final ResourceLocation ATLAS = new ResourceLocation("textures/atlas/mob_effects.png");
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite m_118732_(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        if (id == null) id = new ResourceLocation("missingno");
        // Each sprite spans the whole atlas here, where Minecraft looks up the effect's own
        // stitched sprite.
        return sprites.computeIfAbsent(id, k -> new TextureAtlasSprite(ATLAS, k, 0.0F, 1.0F, 0.0F, 1.0F));
    }
}
