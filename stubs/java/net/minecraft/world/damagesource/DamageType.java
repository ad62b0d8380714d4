// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.damagesource;

/** Loaded by the host from data/<ns>/damage_type/*.json (message_id, exhaustion, scaling, effects, death_message_type). */
public record DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects, DeathMessageType deathMessageType) {
    public DamageType(String msgId, float exhaustion) { this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion); }
    public DamageType(String msgId, DamageScaling scaling, float exhaustion) { this(msgId, scaling, exhaustion, DamageEffects.HURT); }
    public DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects) { this(msgId, scaling, exhaustion, effects, DeathMessageType.DEFAULT); }
}
