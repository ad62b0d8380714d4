package net.landerex.spectrite.combat;

import net.landerex.spectrite.item.DiamondSpectriteBowItem;
import net.landerex.spectrite.item.NetheriteSpectriteBowItem;
import net.landerex.spectrite.item.SpectriteBowItem;
import net.landerex.spectrite.registry.ModItems;
import net.landerex.spectrite.registry.ModMobEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Firing a Spectrite arrow puts every bow on cooldown (shortened by Chromaticity /
 * Superchromaticity on the bow), and wears the bow by the arrow's wear scaled down
 * by a share that depends on the bow tier.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteBowRules {

    /**
     * Before enchantment. Superchromatic gives round(35 / 2.5) = 14 ticks, chromatic gives
     * round(17.5) = 18.
     */
    private static final int COOLDOWN_TICKS = 35;

    /** Arrow durability wear, per tip tier. */
    private static final int DIAMOND_ARROW_WEAR = 33, NETHERITE_ARROW_WEAR = 66, SPECTRITE_ARROW_WEAR = 100;

    /** Fraction of the arrow's wear the bow actually takes, per bow tier. */
    private static final double DIAMOND_BOW_SHARE = 0.10, NETHERITE_BOW_SHARE = 0.066, SPECTRITE_BOW_SHARE = 0.033;

    /**
     * Lowest priority, so handlers registered at higher priority see the event first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onArrowLoose(ArrowLooseEvent event) {
        Player player = event.getEntity();
        // Wear and cooldown apply only server-side, with ammo, and on a draw whose scaled charge
        // reaches 0.1.
        if (event.getLevel().m_5776_() || !event.hasAmmo() || BowItem.m_40661_(event.getCharge()) < 0.1F) return;
        ItemStack bow = event.getBow();
        ItemStack ammo = player.m_6298_(bow);

        int arrowWear = arrowWear(ammo);
        if (arrowWear > 0) {
            // For a player failing this check, the cooldown is skipped but the bow still takes
            // wear below.
            if (!player.m_7500_()) {
                int cooldown = SpectriteEnchantments.reduceCooldown(bow, COOLDOWN_TICKS);
                // The cooldown covers every registered bow item, vanilla ones too, so swapping
                // bows doesn't bypass it.
                for (Item item : ForgeRegistries.ITEMS.getValues()) {
                    if (item instanceof BowItem) player.m_36335_().m_41524_(item, cooldown);
                }
            }
        } else {
            // Tipped arrows aren't Spectrite arrows; their wear comes from their Spectrite effects.
            arrowWear = tippedWear(ammo);
        }

        // The bow takes only a share of the arrow's wear, depending on the bow tier.
        if (bow.m_41720_() instanceof SpectriteBowItem) arrowWear *= SPECTRITE_BOW_SHARE;
        else if (bow.m_41720_() instanceof NetheriteSpectriteBowItem) arrowWear *= NETHERITE_BOW_SHARE;
        else if (bow.m_41720_() instanceof DiamondSpectriteBowItem) arrowWear *= DIAMOND_BOW_SHARE;

        // The *= above truncates to int. Example: 100 * 0.033 = 3, 33 * 0.033 = 1, a tipped wear
        // of 9 * 0.033 = 0. Zero wear leaves the bow untouched.
        if (arrowWear > 0)
            bow.m_41622_(arrowWear, player, shooter -> shooter.m_21190_(shooter.m_7655_()));
    }

    /** Wear for the tip arrows, by tier; 0 when the ammo isn't one of them. */
    private static int arrowWear(ItemStack ammo) {
        // Checked most expensive first. Ammo matching none of these gets 0, which sends it down
        // the tipped path.
        if (ammo.m_150930_(ModItems.SPECTRITE_ARROW.get())) return SPECTRITE_ARROW_WEAR;
        if (ammo.m_150930_(ModItems.NETHERITE_SPECTRITE_ARROW.get())) return NETHERITE_ARROW_WEAR;
        if (ammo.m_150930_(ModItems.DIAMOND_SPECTRITE_ARROW.get())) return DIAMOND_ARROW_WEAR;
        return 0;
    }

    /** Wear for a tipped arrow: 5 << (amplifier + 1) summed over its Spectrite effects, minus 1. */
    private static int tippedWear(ItemStack ammo) {
        int uses = 0;
        for (MobEffectInstance effect : PotionUtils.m_43547_(ammo)) {
            MobEffect e = effect.m_19544_();
            if (e == ModMobEffects.SPECTRITE_BASE.get() || e == ModMobEffects.SPECTRITE_DAMAGE_EFFECT.get()
                    || e == ModMobEffects.SPECTRITE_POWER.get() || e == ModMobEffects.SPECTRITE_RESISTANCE.get()) {
                // Each Spectrite effect adds 10 at amplifier 0 and 20 at amplifier 1. Other
                // effects add nothing.
                uses += 5 << (effect.m_19564_() + 1);
            }
        }
        // Example: one amplifier-0 effect gives 10 - 1 = 9. No matching effects give 0, not -1.
        return uses > 0 ? uses - 1 : 0;
    }
}
