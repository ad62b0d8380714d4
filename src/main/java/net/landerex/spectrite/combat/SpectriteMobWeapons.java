package net.landerex.spectrite.combat;

import net.landerex.spectrite.entity.SpectriteMob;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Triggers Spectrite melee explosions for mobs: a weapon explosion when the mob holds a
 * Spectrite-tier weapon, otherwise an unarmed burst scaled by its chromatic tier.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public final class SpectriteMobWeapons {

    private SpectriteMobWeapons() {}

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        if (!(source.m_7639_() instanceof Mob attacker)) return;
        // SpectriteMob attackers get no explosion from this handler.
        if (attacker instanceof SpectriteMob) return;
        // Only direct hits by the mob itself, outside the excluded damage tag and Spectrite damage.
        if (source.m_7640_() != attacker || source.m_269533_(DamageTypeTags.f_268524_)
                || source.m_276093_(SpectriteDamageTypes.SPECTRITE_DAMAGE)) return;
        // A non-null level means the mob holds a Spectrite-tier sword or digger. The weapon
        // explosion then replaces the unarmed burst.
        if (SpectriteMeleeExplosion.tooltipDamageLevel(attacker.m_21205_()) != null) {
            SpectriteMeleeExplosion.mobAttack(attacker, event.getEntity());
            return;
        }
        // Without a Spectrite-tier weapon, chromatic mobs burst with a level set by their tier.
        int level = switch (ChromaticMobs.tierOf(attacker)) {
            case CHROMA -> 1;
            case CHROMATIC -> 2;
            case PRISMATIC -> 3;
            // Any other tier gives 0, so no burst.
            default -> 0;
        };
        if (level > 0) {
            SpectriteMeleeExplosion.unarmedBurst(attacker, event.getEntity(), level);
        }
    }

}
