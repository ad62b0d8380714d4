/*
 * Defines a floor skull that uses the mod's own WITHER_SKELETON skull type and creates
 * SpectriteSkullBlockEntity instances, whose m_58903_ reports ModBlockEntities.SPECTRITE_SKULL
 * instead of the vanilla skull type.
 */
package net.landerex.spectrite.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Spectrite Skull — a skull block backed by a {@link SpectriteSkullBlockEntity}.
 */
public class SpectriteSkullBlock extends SkullBlock {

    public SpectriteSkullBlock(BlockBehaviour.Properties properties) {
        super(SpectriteSkullType.WITHER_SKELETON, properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SpectriteSkullBlockEntity(pos, state);
    }
}
