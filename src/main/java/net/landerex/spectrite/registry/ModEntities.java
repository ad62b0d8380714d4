/*
 * Declares the mod's entity types and gives its monsters their attributes. Each constant hands a
 * lambda to one deferred register, so an EntityType is built only when Forge fires the entity
 * registry event, not when the class loads. The attribute handler runs later on the mod bus and
 * reads five of these constants back through get(). The three projectile types get no entry there.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.entity.DiamondSpectriteArrowEntity;
import net.landerex.spectrite.entity.NetheriteSpectriteArrowEntity;
import net.landerex.spectrite.entity.SpectriteArrowEntity;
import net.landerex.spectrite.entity.SpectriteBlaze;
import net.landerex.spectrite.entity.SpectriteCreeper;
import net.landerex.spectrite.entity.SpectriteEnderman;
import net.landerex.spectrite.entity.SpectriteFireballEntity;
import net.landerex.spectrite.entity.SpectriteSkeleton;
import net.landerex.spectrite.entity.SpectriteWitherSkeleton;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * This must stay above every register call. Static fields initialise in source order, so a
     * constant declared earlier would call register on a null field and the class would fail to
     * load.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "spectrite");

    /**
     * Each put pairs a registered monster type with an attribute set built by a static call chain
     * on that entity's own class, so a monster constant added below needs a matching put here.
     * get() is usable in this handler because the event is posted after entity types are
     * registered.
     */
    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.SPECTRITE_SKELETON.get(), SpectriteSkeleton.m_32166_().m_22265_());
        event.put(ModEntities.SPECTRITE_WITHER_SKELETON.get(), SpectriteWitherSkeleton.m_32166_().m_22265_());
        event.put(ModEntities.SPECTRITE_BLAZE.get(), SpectriteBlaze.m_32238_().m_22265_());
        event.put(ModEntities.SPECTRITE_ENDERMAN.get(), SpectriteEnderman.m_32541_().m_22265_());
        event.put(ModEntities.SPECTRITE_CREEPER.get(), SpectriteCreeper.m_32318_().m_22265_());
    }

    //Arrows
    public static final RegistryObject<EntityType<NetheriteSpectriteArrowEntity>> NETHERITE_SPECTRITE_ARROW = REGISTRY.register("netherite_spectrite_arrow",
        () -> EntityType.Builder.<NetheriteSpectriteArrowEntity>m_20704_(NetheriteSpectriteArrowEntity::new, MobCategory.MISC).m_20699_(0.5F,0.5F).m_20702_(4).m_20717_(20).m_20712_("netherite_spectrite_arrow"));
    /**
     * The three arrow types share one shape: MobCategory.MISC and identical builder arguments.
     * They differ only in the constructor reference and in the name, which is passed both to
     * register and to the builder's final call.
     */
    public static final RegistryObject<EntityType<DiamondSpectriteArrowEntity>> DIAMOND_SPECTRITE_ARROW = REGISTRY.register("diamond_spectrite_arrow",
        () -> EntityType.Builder.<DiamondSpectriteArrowEntity>m_20704_(DiamondSpectriteArrowEntity::new, MobCategory.MISC).m_20699_(0.5F,0.5F).m_20702_(4).m_20717_(20).m_20712_("diamond_spectrite_arrow"));

    /**
     * Monsters use MobCategory.MONSTER and each has its own pair of float arguments. Renaming one
     * means changing both name strings together.
     */
    public static final RegistryObject<EntityType<SpectriteSkeleton>> SPECTRITE_SKELETON = REGISTRY.register("spectrite_skeleton",
        () -> EntityType.Builder.<SpectriteSkeleton>m_20704_(SpectriteSkeleton::new, MobCategory.MONSTER).m_20699_(0.6F,1.99F).m_20702_(8).m_20712_("spectrite_skeleton"));
    /**
     * Unlike the skeleton, creeper and enderman chains, the wither skeleton and blaze chains
     * include an extra m_20719_() call.
     */
    public static final RegistryObject<EntityType<SpectriteWitherSkeleton>> SPECTRITE_WITHER_SKELETON = REGISTRY.register("spectrite_wither_skeleton",
        () -> EntityType.Builder.<SpectriteWitherSkeleton>m_20704_(SpectriteWitherSkeleton::new, MobCategory.MONSTER).m_20699_(0.7F,2.4F).m_20719_().m_20702_(8).m_20712_("spectrite_wither_skeleton"));
    public static final RegistryObject<EntityType<SpectriteBlaze>> SPECTRITE_BLAZE = REGISTRY.register("spectrite_blaze",
        () -> EntityType.Builder.<SpectriteBlaze>m_20704_(SpectriteBlaze::new, MobCategory.MONSTER).m_20699_(0.6F,1.8F).m_20719_().m_20702_(8).m_20712_("spectrite_blaze"));
    public static final RegistryObject<EntityType<SpectriteCreeper>> SPECTRITE_CREEPER = REGISTRY.register("spectrite_creeper",
        () -> EntityType.Builder.<SpectriteCreeper>m_20704_(SpectriteCreeper::new, MobCategory.MONSTER).m_20699_(0.6F,1.7F).m_20702_(8).m_20712_("spectrite_creeper"));
    public static final RegistryObject<EntityType<SpectriteEnderman>> SPECTRITE_ENDERMAN = REGISTRY.register("spectrite_enderman",
        () -> EntityType.Builder.<SpectriteEnderman>m_20704_(SpectriteEnderman::new, MobCategory.MONSTER).m_20699_(0.6F,2.9F).m_20702_(8).m_20712_("spectrite_enderman"));
    /**
     * The fireball mirrors the arrow chains but has smaller float arguments and 10 instead of 20
     * in m_20717_.
     */
    public static final RegistryObject<EntityType<SpectriteFireballEntity>> SPECTRITE_FIREBALL = REGISTRY.register("spectrite_fireball",
        () -> EntityType.Builder.<SpectriteFireballEntity>m_20704_(SpectriteFireballEntity::new, MobCategory.MISC).m_20699_(0.3125F,0.3125F).m_20702_(4).m_20717_(10).m_20712_("spectrite_fireball"));
    public static final RegistryObject<EntityType<SpectriteArrowEntity>> SPECTRITE_ARROW = REGISTRY.register("spectrite_arrow",
        () -> EntityType.Builder.<SpectriteArrowEntity>m_20704_(SpectriteArrowEntity::new, MobCategory.MISC).m_20699_(0.5F,0.5F).m_20702_(4).m_20717_(20).m_20712_("spectrite_arrow"));
}
