package net.landerex.spectrite.entity;

import net.landerex.spectrite.combat.SpectriteExplosionEffects;
import net.landerex.spectrite.registry.ModPotions;
import net.landerex.spectrite.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * Spectrite creeper.
 *
 * <p>Its explosion ({@link #spectriteExplode}) has a base radius of 4,
 * doubled when charged, plays extra Spectrite sounds, spawns coloured
 * particles and leaves a lingering Spectrite damage cloud.
 */
public class SpectriteCreeper extends Creeper implements SpectriteMob {

    private static final int EXPLOSION_RADIUS = 4;
    private static final int CLOUD_WAIT_TICKS = 10;
    private static final int CLOUD_DURATION_TICKS = 300;

    public SpectriteCreeper(EntityType<? extends SpectriteCreeper> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_32318_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22279_, 0.25);
    }

    /**
     * Explodes at the given position. The radius is the fixed base power,
     * doubled for a charged creeper; the passed vanilla radius is not used.
     */
    public Explosion spectriteExplode(double x, double y, double z, float vanillaRadius) {
        // Charged gives radius 8, uncharged gives 4.
        float radius = EXPLOSION_RADIUS * (this.m_7090_() ? 2.0f : 1.0f);
        Explosion explosion = new Explosion(this.m_9236_(), this, null, null,
                x, y, z, radius, false, this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)
                        ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.KEEP);
        explosion.m_46061_();
        explosion.m_46075_(false);

        playExplosionSounds(x, y, z);

        // Colour burst, twice as many particles when charged.
        float variantScale = this.m_7090_() ? 2.0f : 1.0f;
        // 8 particles uncharged or 16 charged, spread 0.4 × radius on each axis (1.6 or 3.2).
        SpectriteExplosionEffects.spawnRandomColors(this.m_9236_(), x, y, z,
                (int)(8.0f * variantScale), 3,
                radius * 0.4, radius * 0.4, radius * 0.4);

        // The cloud uses the same radius as the blast, so it grows with the charge.
        spawnLingeringCloud(x, y, z, radius);
        return explosion;
    }

    /**
     * The generic explosion sound plus the mod's explosion and fatality
     * sounds, louder when charged.
     */
    private void playExplosionSounds(double x, double y, double z) {
        boolean charged = this.m_7090_();
        this.m_9236_().m_6263_(null, x, y, z,
                SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0f,
                (1.0f + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2f) * 0.7f);
        BlockPos pos = this.m_20183_();
        this.m_9236_().m_5594_(null, pos, ModSounds.EXPLOSION.get(), SoundSource.PLAYERS,
                charged ? 4.75f : 3.75f, 0.75f + this.f_19796_.m_188501_() * 0.4f);
        this.m_9236_().m_5594_(null, pos, ModSounds.FATALITY.get(), SoundSource.PLAYERS,
                charged ? 5.0f : 4.0f, charged ? 0.75f : 1.0f);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.CREEPER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.CREEPER_DEATH.get();
    }

    private void spawnLingeringCloud(double x, double y, double z, float radius) {
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), x, y, z);
        cloud.m_19718_(this);
        // The cloud starts half a block inside the blast: 3.5, or 7.5 when charged.
        cloud.m_19712_(radius - 0.5f);
        cloud.m_19732_(-0.5f);
        cloud.m_19740_(CLOUD_WAIT_TICKS);
        cloud.m_19734_(CLOUD_DURATION_TICKS);
        // m_19743_ reads back the radius set above, so this line must come after it. The shrink
        // lets the radius reach zero over CLOUD_DURATION_TICKS: 3.5 / 300 ≈ 0.0117 per tick.
        cloud.m_19738_(-cloud.m_19743_() / CLOUD_DURATION_TICKS);
        // V for a charged creeper, IV otherwise.
        cloud.m_19722_(this.m_7090_()
                ? ModPotions.SPECTRITE_DAMAGE_V.get()
                : ModPotions.SPECTRITE_DAMAGE_IV.get());
        this.m_9236_().m_7967_(cloud);
    }
}
