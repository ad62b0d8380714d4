// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted by LivingEntity.die; cancelling keeps the entity alive. */
@Cancelable
public class LivingDeathEvent extends LivingEvent {

    public LivingDeathEvent(LivingEntity entity, DamageSource source) {
        super(entity);
    }
}
