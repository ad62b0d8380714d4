// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) { super(properties); }

    /** The game's release: posts ArrowLooseEvent, builds the arrow through the ammo's ArrowItem and adds it to the level. */
    @Override public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        boolean creative = player.m_150110_().f_35937_;
        boolean infinite = creative || EnchantmentHelper.m_44843_(Enchantments.f_44952_, stack) > 0;
        ItemStack ammo = player.m_6298_(stack);
        ArrowLooseEvent event = new ArrowLooseEvent(player, stack, level, getUseDuration(stack) - timeLeft, !ammo.m_41619_() || infinite);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        int charge = event.getCharge();
        if (charge < 0 || (ammo.m_41619_() && !infinite)) return;
        if (ammo.m_41619_()) ammo = new ItemStack(Items.ARROW);
        float power = m_40661_(charge);
        if (power < 0.1) return;
        boolean keep = creative || (ammo.m_41720_() instanceof ArrowItem a && a.isInfinite(ammo, stack, player));
        if (!level.m_5776_()) {
            ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.ARROW);
            AbstractArrow arrow = customArrow(arrowItem.m_6394_(level, ammo, player));
            float xr = player.m_146909_() * (float) (Math.PI / 180.0), yr = player.m_146908_() * (float) (Math.PI / 180.0);
            // The game also adds the shooter's motion, sets a crit at full power, applies Power,
            // Punch and Flame, and makes infinite arrows creative-pickup only; this stub only aims
            // and launches.
            arrow.m_6686_(-Math.sin(yr) * Math.cos(xr), -Math.sin(xr), Math.cos(yr) * Math.cos(xr), power * 3.0F, 1.0F);
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            level.m_7967_(arrow);
        }
        if (!keep && !creative) ammo.shrink(1);
    }
    public static float m_40661_(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
    @Override public int getUseDuration(ItemStack stack) { return 72000; }
    @Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
    /**
     * Unlike the game, no ArrowNockEvent is posted before this check, so listeners cannot change
     * the result.
     */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_150110_().f_35937_ && player.m_6298_(stack).m_41619_()) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    @Override public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
