// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Blaze extends Monster {
    private boolean charged;

    public Blaze(EntityType<? extends Blaze> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_32238_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 48.0);
    }

    private boolean isCharged() { return charged; }
    void m_32240_(boolean charged) { this.charged = charged; }
    /** As in the game, a blaze shows as burning while charged. */
    public boolean isOnFire() { return this.isCharged(); }
}
