/*
 * Turns melee hits with Spectrite-tier swords and digging tools into an area blast around the
 * struck target. Players come in through onAttack, and mobs through mobAttack or unarmedBurst.
 * Tier maps the held item to a damage level and a blast size. explode then damages the living
 * entities in a box around the target and plays effects only if at least one was hit. After a
 * player's blast lands, every Spectrite-tier item in the inventory gets the same cooldown, not
 * just the one swung.
 */
package net.landerex.spectrite.combat;

import java.util.Comparator;
import java.util.List;

import net.landerex.spectrite.entity.SpectriteMob;
import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spectrite")
public class SpectriteMeleeExplosion {

    /**
     * Base cooldown in ticks after a player blast. Swords pass it through
     * SpectriteEnchantments.reduceCooldown, and digging tools keep the full 70.
     */
    private static final int BASE_COOLDOWN_TICKS = 70;

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;

        Entity target = event.getTarget();
        ItemStack held = player.m_21205_();
        if (held.m_41619_()) return;

        // Items that are neither SwordItem nor DiggerItem, or that carry none of the four tier
        // tags, give null, so the hit stays a plain attack.
        Tier tier = Tier.of(held);
        if (tier == null) return;

        // The m_7500_ flag that skips this gate also skips the cooldown block below, so both the
        // gate and the cooldown apply only when it is false.
        if (!player.m_7500_() && player.m_36335_().m_41519_(held.m_41720_())) return;

        // A blast that hits nothing returns false, so a miss starts no cooldown.
        if (!explode(player, target, tier, held)) return;

        if (!player.m_7500_()) {
            // Worked out from the held item only and then written to every tier item found below.
            // For example, swinging a pickaxe gives a sword in the inventory the full 70 as well.
            int cooldown = held.m_41720_() instanceof SwordItem
                    ? SpectriteEnchantments.reduceCooldown(held, BASE_COOLDOWN_TICKS)
                    : BASE_COOLDOWN_TICKS;
            // Scans every slot so that every Spectrite-tier sword or tool in the inventory is put
            // on the cooldown. Several stacks of the same item just write the same value again.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41619_()) continue;
                if (Tier.of(stack) != null)
                    player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
            }
        }
    }

    /**
     * Weapon explosion for a mob holding a Spectrite-tier weapon.
     */
    public static void mobAttack(LivingEntity mob, Entity target) {
        if (mob.m_9236_().m_5776_()) return;
        ItemStack weapon = mob.m_21205_();
        Tier tier = Tier.of(weapon);
        if (tier == null) return;
        explode(mob, target, tier, weapon);
    }

    /**
     * Legendary-range burst around the target for an unarmed attacker; never hits Spectrite mobs.
     */
    public static void unarmedBurst(LivingEntity mob, Entity target, int level) {
        if (mob.m_9236_().m_5776_()) return;
        int boost = SpectriteDamageSystem.spectritePowerAmplifier(mob);
        // Unarmed bursts always use the LEGENDARY size of 5.0 plus 0.5 per power level. Boost 2
        // gives 6.0, so the box reaches 3.0 from the target each way.
        double range = Tier.LEGENDARY.range() + boost * 0.5;
        Vec3 position = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean hit = false;
        for (Entity entity : target.m_9236_().m_6443_(Entity.class,
                new AABB(position, position).m_82400_(range / 2), e -> true)) {
            // Unlike explode, this skips every SpectriteMob whoever the attacker is, and it does
            // not sort the victims.
            if (entity != mob && entity instanceof LivingEntity living
                    && !(entity instanceof SpectriteMob)) {
                SpectriteDamageSystem.applyDamage(living, mob, level);
                hit = true;
            }
        }
        if (!hit) return;
        double x = target.m_20185_(), y = target.m_20186_() + 1, z = target.m_20189_();
        // Fixed LEGENDARY-style effects, with pitch 1.0, 5 colors, 2 passes and spread 1.5. The
        // boost scaling in spawnEffects is not used here.
        SpectriteExplosionEffects.playExplodeSound(mob.m_9236_(), x, y, z, 1.0F, ModSounds.EXPLOSION.get());
        SpectriteExplosionEffects.spawnRandomColors(mob.m_9236_(), x, y, z, 5, 2, 1.5, 1.5, 1.5);
    }

    /** Tier of item that triggers the melee explosion, or null if the item isn't Spectrite-tier. */
    private enum Tier {
        /**
         * Listed from weakest to strongest. of() checks the tags in reverse order, so an item
         * carrying several tier tags gets the strongest.
         */
        DIAMOND, NETHERITE_SPECTRITE, SPECTRITE, LEGENDARY;

        static Tier of(ItemStack stack) {
            // Only sword and digging-tool items can have a tier, whatever tags they carry.
            if (!(stack.m_41720_() instanceof SwordItem) && !(stack.m_41720_() instanceof DiggerItem)) return null;
            if (stack.m_204117_(SpectriteTierTags.LEGENDARY)) return LEGENDARY;
            if (stack.m_204117_(SpectriteTierTags.SPECTRITE)) return SPECTRITE;
            if (stack.m_204117_(SpectriteTierTags.NETHERITE_SPECTRITE)) return NETHERITE_SPECTRITE;
            if (stack.m_204117_(SpectriteTierTags.DIAMOND)) return DIAMOND;
            return null;
        }

        /** Damage level of the explosion; swords rank one above tools except at Legendary. */
        int damageLevel(boolean isSword) {
            // For example, a SPECTRITE sword gives 4 and a SPECTRITE digging tool gives 3. At
            // LEGENDARY both give 5.
            return switch (this) {
                case DIAMOND -> isSword ? 2 : 1;
                case NETHERITE_SPECTRITE -> isSword ? 3 : 2;
                case SPECTRITE -> isSword ? 4 : 3;
                case LEGENDARY -> 5;
            };
        }

        /** Size of the post-hit blast area per tier. */
        double range() {
            // Full width of the blast box before boost. explode halves it for the reach on each
            // side, so DIAMOND reaches 1.5 blocks from the target.
            return switch (this) {
                case DIAMOND -> 3.0;
                case NETHERITE_SPECTRITE -> 3.5;
                case SPECTRITE -> 4.0;
                case LEGENDARY -> 5.0;
            };
        }
    }

    /**
     * Damages every living entity around the struck target, the target included, and plays the
     * explosion effects. Spectrite power widens the blast. Returns false when nothing was hit.
     */
    private static boolean explode(LivingEntity attacker, Entity target, Tier tier, ItemStack weapon) {
        boolean sword = weapon.m_41720_() instanceof SwordItem;
        // The level comes from the weapon's tier and class only. Power boost widens the blast but
        // never raises the damage level.
        int level = tier.damageLevel(sword);

        int boost = SpectriteDamageSystem.spectritePowerAmplifier(attacker);
        // Each power level adds 0.5. For example, SPECTRITE with boost 1 gives 4.5, which reaches
        // 2.25 each way.
        double range = tier.range() + boost * 0.5;

        // Spectrite mobs don't hit other Spectrite mobs with their blasts.
        boolean attackerIsSpectriteMob = attacker instanceof SpectriteMob;
        Vec3 position = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());
        // The box is grown by half the range around the target's point. Victims are sorted nearest
        // first by m_20238_ to that point, so damage is applied in order of distance.
        List<Entity> victims = target.m_9236_().m_6443_(Entity.class,
                        new AABB(position, position).m_82400_(range / 2), e -> true)
                .stream()
                .sorted(Comparator.comparingDouble(e -> e.m_20238_(position)))
                .toList();

        boolean hit = false;
        for (Entity entity : victims) {
            // The attacker is skipped even when it stands inside the box, and entities that are
            // not LivingEntity are ignored.
            if (entity == attacker || !(entity instanceof LivingEntity living)) continue;
            if (attackerIsSpectriteMob && entity instanceof SpectriteMob) continue;
            SpectriteDamageSystem.applyDamage(living, attacker, level);
            hit = true;
        }
        if (!hit) return false;

        // Effects are centred one block above the target's position.
        spawnEffects(attacker, tier, boost,
                target.m_20185_(), target.m_20186_() + 1, target.m_20189_());
        return true;
    }

    /**
     * Picks the color count, passes, pitch, spread and sound by tier. Higher tiers get more colors
     * and wider spread at a lower pitch, and the power boost then scales them.
     */
    private static void spawnEffects(LivingEntity attacker, Tier tier, int boost, double x, double y, double z) {
        RandomSource random = attacker.m_217043_();
        int colors;
        int passes = 1;
        float pitch;
        // Only LEGENDARY replaces this sound, with ModSounds.EXPLOSION. Every lower tier keeps it.
        SoundEvent sound = SoundEvents.f_11913_;
        double spread;
        switch (tier) {
            case LEGENDARY -> {
                colors = Mth.m_216271_(random, 5, 7);
                // Only LEGENDARY draws its pass count at random, between bounds 1 and 2. The other
                // tiers start at 1.
                passes = Mth.m_216271_(random, 1, 2);
                pitch = 1.0F;
                spread = 1.5;
                sound = ModSounds.EXPLOSION.get();
            }
            case SPECTRITE -> {
                colors = Mth.m_216271_(random, 3, 5);
                pitch = 2.0F;
                spread = 1.0;
            }
            case NETHERITE_SPECTRITE -> {
                colors = Mth.m_216271_(random, 3, 4);
                pitch = 4.0F;
                spread = 0.8;
            }
            // The DIAMOND tier falls through to here.
            default -> {
                colors = Mth.m_216271_(random, 2, 3);
                pitch = 6.0F;
                spread = 0.6;
            }
        }

        // Boost adds one color per level, one pass per two levels and 0.2 spread per level.
        // Integer division means boost 1 adds no pass. For example, SPECTRITE with boost 3 adds 3
        // colors, has 2 passes and a spread of 1.6.
        if (boost > 0) {
            colors += boost;
            passes += boost / 2;
            spread += boost * 0.2;
        }

        SpectriteExplosionEffects.playExplodeSound(attacker.m_9236_(), x, y, z, pitch, sound);
        SpectriteExplosionEffects.spawnRandomColors(attacker.m_9236_(), x, y, z, colors, passes, spread, spread, spread);
    }

    /** Damage level for the tooltip amplifier line, or null for non-Spectrite-tier items. */
    public static Integer tooltipDamageLevel(ItemStack stack) {
        // Also used by SpectriteMobWeapons as a yes-or-no tier test, through its null check.
        Tier tier = Tier.of(stack);
        return tier == null ? null : tier.damageLevel(stack.m_41720_() instanceof SwordItem);
    }
}
