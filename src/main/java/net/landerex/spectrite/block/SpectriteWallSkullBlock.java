/*
 * Defines the wall-mounted counterpart of SpectriteSkullBlock, using the same
 * SpectriteSkullType.WITHER_SKELETON and creating the same SpectriteSkullBlockEntity, so both
 * forms report ModBlockEntities.SPECTRITE_SKULL as their entity type.
 */
package net.landerex.spectrite.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Spectrite Wall Skull — the wall-mounted form of the Spectrite skull.
 */
public class SpectriteWallSkullBlock extends WallSkullBlock {

    public SpectriteWallSkullBlock(BlockBehaviour.Properties properties) {
        super(SpectriteSkullType.WITHER_SKELETON, properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SpectriteSkullBlockEntity(pos, state);
    }
}
