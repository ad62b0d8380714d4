package net.landerex.spectrite.block;

import net.landerex.spectrite.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Skull block entity that reports {@link ModBlockEntities#SPECTRITE_SKULL} as
 * its type instead of the vanilla skull type.
 */
public class SpectriteSkullBlockEntity extends SkullBlockEntity {

    public SpectriteSkullBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        // The constructor goes through the vanilla skull entity. This override makes the entity
        // report the Spectrite skull type instead.
        return ModBlockEntities.SPECTRITE_SKULL.get();
    }
}
