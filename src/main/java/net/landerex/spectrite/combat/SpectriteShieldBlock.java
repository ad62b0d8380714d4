package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets the Spectrite Shield and Diamond Spectrite Shield block spectrite damage while raised.
 * Hits whose level is below the shield's block level are cancelled; stronger hits are reduced by it.
 * Both play the shield-block sound.
 * <p>
 * The Spectrite Shield blocks 2 levels (3 with Superchromaticity) and the Diamond blocks 1.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteShieldBlock {
    /** Entity event 29: plays the shield-block sound. */
    private static final byte SHIELD_BLOCK_EVENT = 29;

    // Cancels hits weaker than the shield's block level before they deal damage.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        int blocked = reductionAgainst(event.getSource(), victim);
        // Only hits strictly below the block level are cancelled here. A hit equal to it goes on
        // to onLivingHurt, which lowers it to level 0.
        if (blocked > 0 && Math.round(event.getAmount()) < blocked && !victim.m_9236_().m_5776_()) {
            victim.m_9236_().m_7605_(victim, SHIELD_BLOCK_EVENT);
            event.setCanceled(true);
        }
    }

    // Lowers the damage level of hits that get through by the shield's block level.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        int blocked = reductionAgainst(event.getSource(), victim);
        if (blocked <= 0) { return; }

        // This runs at high priority, so SpectriteResistanceHandler (normal priority) sees the
        // level already lowered. Example: level 4 against the Spectrite Shield becomes 2.
        event.setAmount(Math.max(0, Math.round(event.getAmount()) - blocked));
        victim.m_9236_().m_7605_(victim, SHIELD_BLOCK_EVENT);
    }

    /**
     * Spectrite damage levels the victim's raised shield blocks. 0 if the damage isn't spectrite
     * damage or the victim isn't blocking.
     */
    private static int reductionAgainst(DamageSource source, LivingEntity victim) {
        // Both the damage type and the raised shield are checked, so other damage and lowered
        // shields give 0.
        if (!source.m_269150_().m_203565_(SpectriteDamageTypes.SPECTRITE_DAMAGE) || !victim.m_21254_()) { return 0; }
        return levelsBlocked(victim.m_21211_());
    }

    /** Spectrite Shield: 2 levels, 3 with Superchromaticity. Diamond Spectrite Shield: 1. Others: 0. */
    public static int levelsBlocked(ItemStack stack) {
        var item = stack.m_41720_();
        if (item == ModItems.SPECTRITE_SHIELD.get()) {
            // Superchromaticity only matters on the Spectrite Shield.
            return SpectriteEnchantments.hasSuperchromaticity(stack) ? 3 : 2;
        }
        if (item == ModItems.DIAMOND_SPECTRITE_SHIELD.get()) { return 1; }
        return 0;
    }
}
