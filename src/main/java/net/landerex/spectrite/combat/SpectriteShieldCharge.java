package net.landerex.spectrite.combat;

import net.landerex.spectrite.registry.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Spectrite Shield and the Diamond Spectrite Shield gain one charge each time they block a hit,
 * up to:<br>
 * Spectrite: 4<br>
 * Diamond Spectrite: 2<br>
 * Sneaking while holding a fully charged shield in either hand releases the charge, which deals
 * spectrite damage to every nearby living entity not allied with the player and resets the charge:<br>
 * Spectrite: radius 4, Spectrite Damage III<br>
 * Diamond Spectrite: radius 3, Spectrite Damage I
 * <p>
 * The counter is stored in the shield's tag.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public final class SpectriteShieldCharge {
    private static final String CHARGE = "SpectriteShieldCharge";
    private static final String LAST_HIT = "SpectriteShieldLastHit";

    /**
     * Minimum ticks between blocks that add charge. Halved for chroma-enchanted shields.
     */
    private static final int HIT_COOLDOWN_TICKS = 10;

    private SpectriteShieldCharge() {}

    /** Hits needed to charge this shield, or 0 if it cannot charge. */
    public static int maxCharge(ItemStack stack) {
        if (stack.m_150930_(ModItems.DIAMOND_SPECTRITE_SHIELD.get())) { return 2; }
        if (stack.m_150930_(ModItems.SPECTRITE_SHIELD.get())) { return 4; }
        return 0;
    }

    public static int charge(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(CHARGE);
    }

    public static boolean isCharged(ItemStack stack) {
        int max = maxCharge(stack);
        return max > 0 && charge(stack) >= max;
    }

    /** Adds one charge per block, limited by the hit cooldown. */
    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        LivingEntity defender = event.getEntity();
        Level level = defender.m_9236_();
        ItemStack shield = defender.m_21211_();
        // Stacks other than the two shields have a max charge of 0 and are ignored.
        if (level.m_5776_() || maxCharge(shield) == 0) { return; }

        int hitCooldown = HIT_COOLDOWN_TICKS;
        // 5 ticks instead of 10.
        if (SpectriteEnchantments.isChromaEnchanted(shield)) { hitCooldown = 5; }

        CompoundTag tag = shield.m_41784_();
        long now = level.m_46467_();
        // A shield with no recorded hit always charges. The timestamp is only written when charge
        // is added, so blocks inside the cooldown don't extend it.
        if (tag.m_128441_(LAST_HIT) && now - tag.m_128454_(LAST_HIT) < hitCooldown) { return; }
        tag.m_128356_(LAST_HIT, now);
        // Capped at maxCharge. Blocks on a full shield still refresh the timestamp.
        tag.m_128405_(CHARGE, Math.min(maxCharge(shield), tag.m_128451_(CHARGE) + 1));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Only the END phase is used, so the check runs once per tick.
        if (event.phase != TickEvent.Phase.END || player.m_9236_().m_5776_() || !player.m_6047_()) { return; }
        // Releases the first fully charged shield found in either hand.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack shield = player.m_21120_(hand);
            if (isCharged(shield)) {
                release(player, shield);
                // At most one shield is released per tick. Resetting the charge stops a held sneak
                // from releasing it again.
                return;
            }
        }
    }

    private static void release(Player player, ItemStack shield) {
        boolean diamond = shield.m_150930_(ModItems.DIAMOND_SPECTRITE_SHIELD.get());
        double radius = diamond ? 3.0 : 4.0;
        int level = diamond ? 1 : 3;

        Level world = player.m_9236_();
        double sx = player.m_20185_();
        double sy = player.m_20186_() + 1.0;
        double sz = player.m_20189_();
        AABB area = player.m_20191_().m_82400_(radius);

        // The query box is the player's box grown by the radius. The squared-distance check below
        // trims it to radius squared: 16 for the Spectrite Shield and 9 for the Diamond.
        for (LivingEntity target : world.m_45976_(LivingEntity.class, area)) {
            // The player and entities allied with the player are never hit.
            if (target == player || target.m_7307_(player)) { continue; }
            if (target.m_20280_(player) > radius * radius) { continue; }
            SpectriteDamageSystem.applyDamage(target, player, level);
        }

        SpectriteExplosionEffects.playExplodeSound(world, sx, sy, sz, diamond ? 6.0F : 2.0F);
        int fireworks = diamond ? Mth.m_216271_(player.m_217043_(), 2, 3) : Mth.m_216271_(player.m_217043_(), 5, 7);
        // Particles spread 0.4 of the radius on each axis: 1.6 for the Spectrite Shield and 1.2
        // for the Diamond.
        SpectriteExplosionEffects.spawnRandomColors(world, sx, sy, sz, fireworks, 1, radius * 0.4, radius * 0.4, radius * 0.4);

        // Reset after the damage and effects, so the shield must be charged again before the next
        // release.
        shield.m_41784_().m_128405_(CHARGE, 0);
    }
}
