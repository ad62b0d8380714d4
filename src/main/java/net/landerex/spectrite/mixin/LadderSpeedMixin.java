package net.landerex.spectrite.mixin;

import net.landerex.spectrite.registry.ModBlocks;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Diamond and Spectrite ladders are climbed and slid down faster.
 *
 * <p>Both injections patch the <em>result</em> of the vanilla climb and descent calculations and
 * change only the vertical component.
 */
@Mixin(LivingEntity.class)
public abstract class LadderSpeedMixin {

    @Unique
    private static final double SPECTRITE$DIAMOND_FACTOR = 2.5;
    @Unique
    private static final double SPECTRITE$SPECTRITE_FACTOR = 3.5;

    /** Vanilla climbing speed. */
    @Unique
    private static final double SPECTRITE$CLIMB = 0.2;

    /** Gravity applied per tick. */
    @Unique
    private static final double SPECTRITE$GRAVITY = 0.08;

    /** Vanilla maximum descent speed on a climbable. */
    @Unique
    private static final double SPECTRITE$SLIDE = -0.15000000596046448D;

    @Inject(method = "handleRelativeFrictionAndCalculateMovement", at = @At("RETURN"), cancellable = true)
    private void spectrite$climbFaster(Vec3 travel, float friction, CallbackInfoReturnable<Vec3> callback) {
        Vec3 result = callback.getReturnValue();
        double factor = spectrite$ladderFactor();
        // This fires only when the vertical result equals the vanilla climb speed exactly, so any
        // other vertical value is left alone.
        if (factor != 1.0 && result.f_82480_ == SPECTRITE$CLIMB) {
            // Scale the net climb left after this tick's gravity, then add the gravity back.
            double speed = (SPECTRITE$CLIMB - SPECTRITE$GRAVITY) * factor + SPECTRITE$GRAVITY;
            callback.setReturnValue(new Vec3(result.f_82479_, speed, result.f_82481_));
        }
    }

    @Inject(method = "handleOnClimbable", at = @At("RETURN"), cancellable = true)
    private void spectrite$slideFaster(Vec3 movement, CallbackInfoReturnable<Vec3> callback) {
        Vec3 result = callback.getReturnValue();
        double factor = spectrite$ladderFactor();
        // This applies only when the result is at or below the vanilla slide limit. Example:
        // Spectrite gives -0.525 and diamond gives -0.375.
        if (factor != 1.0 && result.f_82480_ <= SPECTRITE$SLIDE) {
            callback.setReturnValue(new Vec3(result.f_82479_, SPECTRITE$SLIDE * factor, result.f_82481_));
        }
    }

    @Unique
    private double spectrite$ladderFactor() {
        LivingEntity self = (LivingEntity) (Object) this;
        // 1.0 means no change to both injections.
        if (!self.m_6147_()) return 1.0;

        BlockState state = self.m_146900_();
        // Spectrite is tested before diamond.
        if (state.m_60713_(ModBlocks.SPECTRITE_LADDER.get())) return SPECTRITE$SPECTRITE_FACTOR;
        if (state.m_60713_(ModBlocks.DIAMOND_LADDER.get())) return SPECTRITE$DIAMOND_FACTOR;
        return 1.0;
    }
}
