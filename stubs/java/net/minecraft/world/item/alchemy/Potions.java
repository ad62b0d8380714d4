// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion EMPTY = register("empty", new Potion());
    public static final Potion f_43599_ = register("water", new Potion());

    private static Potion register(String id, Potion potion) {
        ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", id), potion);
        return potion;
    }
}
