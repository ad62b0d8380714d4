package net.landerex.spectrite.registry;

import net.landerex.spectrite.block.SpectriteAnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Entries are built only when this register is attached to the mod event bus and block
     * registration runs.
     */
    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "spectrite");

    /**
     * The block takes its properties from an existing vanilla block, so it behaves like that block
     * apart from its own class.
     */
    public static final RegistryObject<Block> SPECTRITE_ANVIL = REGISTRY.register("spectrite_anvil",
            () -> new SpectriteAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
}
