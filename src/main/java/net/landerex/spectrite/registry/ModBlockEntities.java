/*
 * Declares the mod's two block entity types in a deferred register for the spectrite namespace.
 * Nothing is created until REGISTRY is attached to the mod event bus, and each supplier then reads
 * ModBlocks entries that must already be registered. The chest type is bound to one block.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.block.SpectriteChestBlockEntity;
import net.landerex.spectrite.block.SpectriteSkullBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "spectrite");

    public static final RegistryObject<BlockEntityType<SpectriteChestBlockEntity>> SPECTRITE_CHEST = REGISTRY.register("spectrite_chest", () ->
            BlockEntityType.Builder.m_155273_(SpectriteChestBlockEntity::new, new Block[]{ModBlocks.SPECTRITE_CHEST.get()}).m_58966_(null));

    /**
     * One type serves both the floor skull and the wall skull, so either placement creates a
     * SpectriteSkullBlockEntity.
     */
    public static final RegistryObject<BlockEntityType<SpectriteSkullBlockEntity>> SPECTRITE_SKULL = REGISTRY.register("spectrite_skull", () ->
            BlockEntityType.Builder.m_155273_(SpectriteSkullBlockEntity::new, new Block[]{ModBlocks.SPECTRITE_WITHER_SKELETON_SKULL.get(), ModBlocks.SPECTRITE_WITHER_SKELETON_WALL_SKULL.get()}).m_58966_(null));
}
