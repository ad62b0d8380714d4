// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted by LivingEntity.hurt when a raised shield blocks; cancelling lets the hit through. */
@Cancelable
public class ShieldBlockEvent extends LivingEvent {
    private final float dmgBlocked;
    private boolean shieldTakesDamage = true;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.dmgBlocked = blocked;
    }

    public float getBlockedDamage() { return dmgBlocked; }
    public boolean shieldTakesDamage() { return shieldTakesDamage; }
}
