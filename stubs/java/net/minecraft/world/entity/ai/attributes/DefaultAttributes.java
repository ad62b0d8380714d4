// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

/** Vanilla attribute sets plus those the host puts after EntityAttributeCreationEvent. */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private static Map<EntityType<?>, AttributeSupplier> suppliers() {
        if (SUPPLIERS.isEmpty()) {
            SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
            SUPPLIERS.put(EntityType.f_20524_, AbstractSkeleton.m_32166_().m_22265_());
            SUPPLIERS.put(EntityType.f_20497_, AbstractSkeleton.m_32166_().m_22265_());
            SUPPLIERS.put(EntityType.f_20558_, Creeper.m_32318_().m_22265_());
            SUPPLIERS.put(EntityType.f_20551_, Blaze.m_32238_().m_22265_());
            SUPPLIERS.put(EntityType.f_20566_, EnderMan.m_32541_().m_22265_());
            SUPPLIERS.put(EntityType.ZOMBIE, Zombie.createAttributes().m_22265_());
        }
        return SUPPLIERS;
    }

    /** Stand-in: the host calls this with what the mod put on EntityAttributeCreationEvent. */
    public static void put(EntityType<?> type, AttributeSupplier supplier) { suppliers().put(type, supplier); }
    /** An entity type without a set (a test's own) gets the living basics, where the game would fail. */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = suppliers().get(type);
        return s != null ? s : LivingEntity.createLivingAttributes().m_22265_();
    }
}
