/*
 * Boots the game through TestGame and checks two things. The first test checks that every register
 * attached in Spectrite's constructor holds resolvable entries and that each listed mixin target
 * was patched exactly once. The second test edits the config file on disk and checks that
 * reloading the spec and posting a loading event updates Config's static fields. It then restores
 * the file and the fields.
 */
package net.landerex.spectrite;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.landerex.spectrite.registry.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinAgent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void modLoadsWithEveryRegistryFilledAndEveryMixinApplied() {
        // Booting happens once per JVM, so this call gives back the same server on later calls.
        TestGame.server();
        assertTrue(ModList.get().getModContainerById("spectrite").isPresent());
        // This list must match the registers attached in Spectrite's constructor. ModStructures is
        // checked on its own below, because it has no REGISTRY field here.
        for (DeferredRegister<?> register : List.of(ModBlocks.REGISTRY, ModItems.REGISTRY, ModMobEffects.REGISTRY,
                ModPotions.REGISTRY, ModEnchantments.REGISTRY, ModEntities.REGISTRY, ModBlockEntities.REGISTRY,
                ModMenuTypes.REGISTRY, ModParticleTypes.REGISTRY, ModSounds.REGISTRY, ModCreativeTabs.REGISTRY,
                ModLootModifiers.REGISTRY)) {
            assertFalse(register.getEntries().isEmpty());
            register.getEntries().forEach(entry -> assertNotNull(entry.get()));
        }
        // assertSame checks identity: the entry stored in ModBlocks must be the very object
        // registered under "spectrite" and "spectrite_fire".
        assertSame(ModBlocks.SPECTRITE_FIRE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spectrite", "spectrite_fire")));
        assertNotNull(ModStructures.SPECTRITE_SKULL.get());
        for (String target : List.of("net.minecraft.world.entity.monster.Creeper", "net.minecraft.world.item.ItemStack",
                "net.minecraft.world.entity.LivingEntity", "net.minecraft.client.renderer.entity.ItemRenderer",
                "net.minecraft.client.renderer.RenderBuffers")) {
            // The target name is the failure message. A target patched twice, or not at all, fails
            // with that name.
            assertEquals(1, MixinAgent.APPLIED.get(target).size(), target);
        }
        assertTrue(MixinAgent.FAILED.isEmpty());
    }

    @Test
    void configFileValuesReachConfig() throws Exception {
        TestGame.server();
        // This assumes the first registered config is the mod's common one, the only config
        // Spectrite registers.
        ModConfig config = ModLoadingContext.get().configs.get(0);
        Path file = Paths.get("config", config.getFileName()).toAbsolutePath();
        String original = Files.readString(file);
        try {
            // Each replace needs the exact default text. If the file already differs, that replace
            // changes nothing and the asserts below fail.
            Files.writeString(file, original.replace("orbCooldown = 90.0", "orbCooldown = 45.0")
                    .replace("glintStyle = \"world\"", "glintStyle = \"spiral\""));
            config.getSpec().load(file);
            // Loading the spec alone leaves Config's fields as they were. Posting the event runs
            // Config.onLoad, which copies the new values.
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
            assertEquals(45.0, Config.orbCooldown);
            assertEquals("spiral", Config.glintStyle);
        } finally {
            // The file, the spec and the fields are all restored, so later tests see the defaults
            // again even if an assert failed.
            Files.writeString(file, original);
            config.getSpec().load(file);
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }
}
