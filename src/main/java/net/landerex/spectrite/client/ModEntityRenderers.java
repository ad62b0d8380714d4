/*
 * Registers client renderers and particle providers for the mod's own types during the mod-bus
 * registration events. The three arrow types each get a small private ArrowRenderer subclass that
 * differs only in its fixed texture. The skeleton, blaze, enderman, creeper and chest renderers
 * come from their own classes, the fireball gets NoopRenderer, and the skull reuses the game's
 * SkullBlockRenderer. Particle types are bound to sprite-set factories, and the two smoke sizes
 * share SpectriteSmokeParticle.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.effect.particle.SpectriteExplosionParticle;
import net.landerex.spectrite.effect.particle.SpectritePortalParticle;
import net.landerex.spectrite.effect.particle.SpectriteSmokeParticle;
import net.landerex.spectrite.entity.DiamondSpectriteArrowEntity;
import net.landerex.spectrite.entity.NetheriteSpectriteArrowEntity;
import net.landerex.spectrite.entity.SpectriteArrowEntity;
import net.landerex.spectrite.registry.ModBlockEntities;
import net.landerex.spectrite.registry.ModEntities;
import net.landerex.spectrite.registry.ModParticleTypes;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod bus, on the client only, and binds a renderer to each custom entity and block
 * entity type and a provider to each particle type.
 */
@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(
                ModEntities.DIAMOND_SPECTRITE_ARROW.get(),
                (ctx) -> new ModEntityRenderers.DiamondSpectriteArrowRenderer(ctx)
        );

        event.registerEntityRenderer(
                ModEntities.NETHERITE_SPECTRITE_ARROW.get(),
                (ctx) -> new ModEntityRenderers.NetheriteSpectriteArrowRenderer(ctx)
        );

        event.registerEntityRenderer(
                ModEntities.SPECTRITE_ARROW.get(),
                (ctx) -> new ModEntityRenderers.SpectriteArrowRenderer(ctx)
        );

        // Both skeleton variants share SpectriteSkeletonRenderer; the static factory named in each
        // reference decides which variant is built.
        event.registerEntityRenderer(
                ModEntities.SPECTRITE_SKELETON.get(),
                SpectriteSkeletonRenderer::skeleton
        );

        event.registerEntityRenderer(
                ModEntities.SPECTRITE_WITHER_SKELETON.get(),
                SpectriteSkeletonRenderer::witherSkeleton
        );

        event.registerEntityRenderer(
                ModEntities.SPECTRITE_BLAZE.get(),
                SpectriteBlazeRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.SPECTRITE_ENDERMAN.get(),
                SpectriteEndermanRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.SPECTRITE_CREEPER.get(),
                SpectriteCreeperRenderer::new
        );

        // The fireball is bound to the game's NoopRenderer, so its entity type still has a
        // renderer entry.
        event.registerEntityRenderer(
                ModEntities.SPECTRITE_FIREBALL.get(),
                NoopRenderer::new
        );

        // Both skull blocks share one block entity type, drawn by the game's skull renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.SPECTRITE_CHEST.get(), SpectriteChestRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SPECTRITE_SKULL.get(), SkullBlockRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each type is bound through registerSpriteSet, so each factory receives that type's
        // sprite set. SPECTRITE_SMOKE and SPECTRITE_SMOKE_LARGE differ only in using the small or
        // the large factory.
        event.registerSpriteSet(ModParticleTypes.SPECTRITE_EXPLOSION.get(), SpectriteExplosionParticle::provider);
        event.registerSpriteSet(ModParticleTypes.SPECTRITE_SMOKE.get(), SpectriteSmokeParticle::small);
        event.registerSpriteSet(ModParticleTypes.SPECTRITE_SMOKE_LARGE.get(), SpectriteSmokeParticle::large);
        event.registerSpriteSet(ModParticleTypes.SPECTRITE_PORTAL.get(), SpectritePortalParticle::provider);
    }

    /**
     * Each ARROW_TEXTURE is a static constant, built once per subclass from the spectrite
     * namespace and a path under textures/entity/projectiles.
     */
    private static class DiamondSpectriteArrowRenderer extends ArrowRenderer<DiamondSpectriteArrowEntity> {
        private static final ResourceLocation ARROW_TEXTURE = ResourceLocation.fromNamespaceAndPath(
                "spectrite", "textures/entity/projectiles/diamond_spectrite_arrow.png"
        );

        /**
         * The constructors only forward the context to ArrowRenderer; they are package-private and
         * reached through the factory lambdas in registerRenderers.
         */
        DiamondSpectriteArrowRenderer(EntityRendererProvider.Context context) {
            super(context);
        }

        /**
         * m_5478_ returns the same texture for every arrow of this type and ignores the entity
         * argument.
         */
        @Override
        public ResourceLocation m_5478_(DiamondSpectriteArrowEntity entity) {
            return ARROW_TEXTURE;
        }
    }

    /**
     * Same shape as the diamond renderer, with the netherite arrow texture.
     */
    private static class NetheriteSpectriteArrowRenderer extends ArrowRenderer<NetheriteSpectriteArrowEntity> {
        private static final ResourceLocation ARROW_TEXTURE = ResourceLocation.fromNamespaceAndPath(
                "spectrite", "textures/entity/projectiles/netherite_spectrite_arrow.png"
        );

        NetheriteSpectriteArrowRenderer(EntityRendererProvider.Context context) {
            super(context);
        }

        @Override
        public ResourceLocation m_5478_(NetheriteSpectriteArrowEntity entity) {
            return ARROW_TEXTURE;
        }
    }

    /**
     * Same shape again, for the plain spectrite arrow.
     */
    private static class SpectriteArrowRenderer extends ArrowRenderer<SpectriteArrowEntity> {
        private static final ResourceLocation ARROW_TEXTURE = ResourceLocation.fromNamespaceAndPath(
                "spectrite", "textures/entity/projectiles/spectrite_arrow.png"
        );

        SpectriteArrowRenderer(EntityRendererProvider.Context context) {
            super(context);
        }

        @Override
        public ResourceLocation m_5478_(SpectriteArrowEntity entity) {
            return ARROW_TEXTURE;
        }
    }
}
