/*
 * Arrow entity that, on striking either an entity or a block, first lets the parent handle the hit
 * and then calls SpectriteArrowExplosion.explode with the NETHERITE_SPECTRITE tier and false as
 * the flag.
 */
package net.landerex.spectrite.entity;

import net.landerex.spectrite.combat.SpectriteArrowExplosion;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Netherite-Spectrite arrow.
 *
 * <p>Triggers a netherite-tier {@link SpectriteArrowExplosion} whenever it
 * hits an entity or a block.
 */
public class NetheriteSpectriteArrowEntity extends AbstractArrow {

    public NetheriteSpectriteArrowEntity(EntityType<? extends NetheriteSpectriteArrowEntity> type, Level level) {
        super(type, level);
    }

    public NetheriteSpectriteArrowEntity(EntityType<? extends NetheriteSpectriteArrowEntity> type,
                                         LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    @Override
    protected ItemStack m_7941_() {
        // A new stack of the registered arrow item is built on each call, so no two calls share
        // one instance.
        return new ItemStack(ModItems.NETHERITE_SPECTRITE_ARROW.get());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The parent's hit handling runs first, and the explosion follows unconditionally, with no
        // check on what the parent did.
        super.m_5790_(result);
        SpectriteArrowExplosion.explode(this, SpectriteArrowExplosion.Tier.NETHERITE_SPECTRITE, false);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        SpectriteArrowExplosion.explode(this, SpectriteArrowExplosion.Tier.NETHERITE_SPECTRITE, false);
    }
}
