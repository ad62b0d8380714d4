// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Posted when a dying entity's drops are rolled, to set the looting level. */
public class LootingLevelEvent extends LivingEvent {
    @Nullable
    private final DamageSource damageSource;
    private int lootingLevel;

    public LootingLevelEvent(LivingEntity entity, @Nullable DamageSource damageSource, int lootingLevel) {
        super(entity);
        this.damageSource = damageSource;
        this.lootingLevel = lootingLevel;
    }

    @Nullable public DamageSource getDamageSource() { return damageSource; }
    public int getLootingLevel() { return lootingLevel; }
    public void setLootingLevel(int lootingLevel) { this.lootingLevel = lootingLevel; }
}
