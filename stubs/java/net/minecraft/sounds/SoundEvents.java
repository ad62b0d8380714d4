// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
    public static final SoundEvent f_11679_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    public static final SoundEvent f_12382_ = register("entity.skeleton.shoot");
    public static final SoundEvent f_12559_ = register("entity.wither_skeleton.ambient");
    public static final SoundEvent f_12560_ = register("entity.wither_skeleton.death");
    public static final SoundEvent f_12561_ = register("entity.wither_skeleton.hurt");
    public static final SoundEvent f_12562_ = register("entity.wither_skeleton.step");
    // Named by other stand-in code, not by the mod.
    public static final SoundEvent SKELETON_STEP = register("entity.skeleton.step");

    private static SoundEvent register(String id) {
        ResourceLocation location = new ResourceLocation("minecraft", id);
        SoundEvent sound = SoundEvent.m_262824_(location);
        // The game registers these in its built-in sound event registry, not through
        // ForgeRegistries.
        ForgeRegistries.SOUND_EVENTS.register(location, sound);
        return sound;
    }
}
