package net.landerex.spectrite.mixin;

import net.landerex.spectrite.combat.ChromaticMobs;
import net.landerex.spectrite.combat.SpectriteExplosionEffects;
import net.landerex.spectrite.entity.SpectriteCreeper;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * A chromatic vanilla creeper's blast grows with its tier (more so when powered) and sprays random
 * colours. The explosion still carries the creeper as its source. Spectrite creepers use
 * {@link net.landerex.spectrite.entity.SpectriteCreeper#spectriteExplode}.
 */
@Mixin(Creeper.class)
public class CreeperMixin {

    /**
     * Replaces the single explode call in explodeCreeper, so every creeper blast passes through
     * here. The fallbacks pass the original arguments through unchanged.
     */
    @Redirect(method = "explodeCreeper", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/Level;explode(Lnet/minecraft/world/entity/Entity;DDDFLnet/minecraft/world/level/Level$ExplosionInteraction;)Lnet/minecraft/world/level/Explosion;"))
    private Explosion spectrite$explode(Level level, Entity source, double x, double y, double z,
                                        float radius, Level.ExplosionInteraction interaction) {
        // Checked first, so a SpectriteCreeper never reaches the chromatic path.
        if (source instanceof SpectriteCreeper creeper) {
            return creeper.spectriteExplode(x, y, z, radius);
        }
        if (source instanceof Creeper vanillaCreeper) {
            return spectrite$chromaticExplosion(level, vanillaCreeper, x, y, z, radius, interaction);
        }
        // Any other source explodes exactly as the original call would.
        return level.m_254849_(source, x, y, z, radius, interaction);
    }

    /**
     * Bigger per tier, with the bonus doubled when powered, and spraying a tier-dependent random
     * number of colours. Ordinary (non-chromatic) creepers explode as in vanilla.
     */
    @Unique
    private static Explosion spectrite$chromaticExplosion(Level level, Creeper creeper, double x, double y, double z,
                                                          float radius, Level.ExplosionInteraction interaction) {
        ChromaticMobs.Tier tier = ChromaticMobs.tierOf(creeper);
        // Tiers map to steps 1 to 3. Any other tier gives 0 and a vanilla blast.
        int step = switch (tier) {
            case CHROMA -> 1;
            case CHROMATIC -> 2;
            case PRISMATIC -> 3;
            default -> 0;
        };
        if (step == 0) {
            return level.m_254849_(creeper, x, y, z, radius, interaction);
        }

        // Example: radius 3 at PRISMATIC (step 3) gives 3 + 1.5 = 4.5, or 3 + 3 = 6 when powered.
        float power = radius + 0.5f * step * (creeper.m_7090_() ? 2f : 1f); // powered creepers double the bonus
        Explosion explosion = level.m_254849_(creeper, x, y, z, power, interaction);

        // Rows are indexed by step - 1 and hold the min and max colour counts. Step 0 returned
        // above, so the index is never -1.
        int[][] range = {{2, 3}, {3, 5}, {5, 7}};
        int colours = Mth.m_216271_(creeper.m_217043_(), range[step - 1][0], range[step - 1][1]);
        // Example: power 4.5 gives a spread of 1.8 on each axis.
        double spread = power * 0.4; // scale the spray with the blast
        SpectriteExplosionEffects.spawnRandomColors(level, x, y, z, colours, 1, spread, spread, spread);
        return explosion;
    }
}
