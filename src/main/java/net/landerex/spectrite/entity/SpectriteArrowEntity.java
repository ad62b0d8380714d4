/*
 * Arrow entity that fires SpectriteArrowExplosion with the SPECTRITE tier whenever it hits an
 * entity or a block, passing along its superchromatic flag. The constructors only forward to
 * AbstractArrow. The flag must be set through setSuperchromatic before impact to take effect, and
 * m_7941_ returns a new spectrite arrow stack on each call.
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

public class SpectriteArrowEntity extends AbstractArrow {
    /**
     * Defaults to false until setSuperchromatic is called.
     */
    private boolean superchromatic;

    public SpectriteArrowEntity(EntityType<? extends SpectriteArrowEntity> type, Level level) {
        super(type, level);
    }

    public SpectriteArrowEntity(EntityType<? extends SpectriteArrowEntity> type,
                                double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public SpectriteArrowEntity(EntityType<? extends SpectriteArrowEntity> type,
                                LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    public void setSuperchromatic(boolean superchromatic) {
        this.superchromatic = superchromatic;
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItems.SPECTRITE_ARROW.get());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Base hit handling runs before the explosion, in both this and the block-hit override.
        super.m_5790_(result);
        SpectriteArrowExplosion.explode(this, SpectriteArrowExplosion.Tier.SPECTRITE, superchromatic);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        SpectriteArrowExplosion.explode(this, SpectriteArrowExplosion.Tier.SPECTRITE, superchromatic);
    }
}
