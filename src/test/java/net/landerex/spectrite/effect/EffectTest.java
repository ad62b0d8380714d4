/*
 * Checks Spectrite mob effects on the shared overworld. A damage cloud hurts a player but not its
 * Spectrite owner. Orb effects add attribute modifiers that go away when a one-tick effect ends.
 * Effect, entity and cloud colours follow SpectriteSpectrum. The tests post Forge events directly
 * on MinecraftForge.EVENT_BUS to drive the colour handlers. Because the spectrum changes with the
 * clock, every colour check goes through sameFrame.
 */
package net.landerex.spectrite.effect;

import static net.landerex.spectrite.registry.ModMobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.function.*;
import net.landerex.spectrite.SpectriteSpectrum;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.ModEntities;
import net.landerex.spectrite.registry.ModPotions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import org.junit.jupiter.api.Test;

class EffectTest {
    static final ServerLevel L = TestGame.overworld();

    /** The spectrum moves with the clock: retry until both sides are read in one frame. */
    static void sameFrame(IntSupplier expected, IntSupplier actual) {
        // Makes up to 50 attempts. Each attempt calls expected before actual. Any side effect
        // inside actual, such as posting an event, runs again on every attempt.
        for (int i = 0; i < 50; i++) if (expected.getAsInt() == actual.getAsInt()) return;
        fail("never matched");
    }

    @Test
    void damageCloudHurtsAllButItsSpectriteOwner() {
        ServerPlayer p = TestGame.player(L);
        // Player and owner stand on the same spot, far from the positions the other tests use.
        p.m_6034_(-10000.5, 64, 0.5);
        LivingEntity owner = ModEntities.SPECTRITE_SKELETON.get().m_20615_(L);
        owner.m_6034_(-10000.5, 64, 0.5);
        L.m_7967_(owner);
        float ownerHealth = owner.m_21223_();
        // The cloud is never added to the level. It is ticked by hand five times instead.
        AreaEffectCloud cloud = new AreaEffectCloud(L, -10000.5, 64, 0.5);
        cloud.m_19722_(ModPotions.SPECTRITE_DAMAGE_III.get());
        cloud.m_19740_(0);
        cloud.m_19718_(owner);
        for (int i = 0; i < 5; i++) cloud.tick();
        // Spectrite Damage III takes 14.5 from 20, while the owner's health stays where it
        // started.
        assertEquals(20 - 14.5f, p.m_21223_());
        assertEquals(ownerHealth, owner.m_21223_());
        owner.m_146870_();
        ServerPlayer shot = TestGame.player(L);
        shot.m_6034_(-10020.5, 64, 0.5);
        // Duration 1 with amplifier 2 is level III applied directly. It must remove the same 14.5
        // as the cloud did.
        shot.m_7292_(new MobEffectInstance(SPECTRITE_DAMAGE_EFFECT.get(), 1, 2));
        shot.tick();
        assertEquals(20 - 14.5f, shot.m_21223_());
        sameFrame(() -> SpectriteSpectrum.rgb(0), SPECTRITE_BASE.get()::m_19484_);
        sameFrame(() -> SpectriteSpectrum.rgb(1), SPECTRITE_DAMAGE_EFFECT.get()::m_19484_);
    }

    @Test
    @SuppressWarnings("unchecked")
    void orbEffectsAddScaledModifiersUntilTheyEnd() {
        ServerPlayer p = TestGame.player(L);
        // Each row holds an effect supplier, an attribute and the value expected at amplifier 1.
        // AGILITY appears twice because it changes two attributes.
        Object[][] cases = {{BERSERK, f_22281_, 2.0}, {PROSPERITY, f_22286_, 4.0}, {AGILITY, f_22279_, 0.14}, {AGILITY, f_22283_, 4.8}};
        for (Object[] c : cases) {
            MobEffect effect = ((Supplier<MobEffect>) c[0]).get();
            Attribute a = (Attribute) c[1];
            double base = p.m_21133_(a);
            p.m_7292_(new MobEffectInstance(effect, 1, 1));
            assertEquals((Double) c[2], p.m_21133_(a), 1e-9);
            // The effect lasts one tick, so this tick ends it. Both the effect and its modifier
            // must be gone afterwards.
            p.tick();
            assertFalse(p.m_21023_(effect));
            assertEquals(base, p.m_21133_(a), 1e-9);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void colourSyncFollowsSpectrum() throws Exception {
        // Reads a private static EntityDataAccessor of LivingEntity by its field name, so the
        // synced colour can be read and set directly.
        Field f = LivingEntity.class.getDeclaredField("f_20962_");
        f.setAccessible(true);
        EntityDataAccessor<Integer> key = (EntityDataAccessor<Integer>) f.get(null);
        ServerPlayer p = TestGame.player(L);
        p.m_7292_(new MobEffectInstance(SPECTRITE_BASE.get(), 100));
        // At tick count 4 the living-tick handler writes the effect colour into the key.
        p.f_19797_ = 4;
        sameFrame(() -> PotionUtils.m_43564_(p.m_21220_()), () -> {
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(p));
            return p.m_20088_().get(key);
        });
        // After the key is set to 1, a living tick at count 5 leaves it at 1. The handler
        // therefore does not write on every tick.
        p.m_20088_().m_135381_(key, 1);
        p.f_19797_ = 5;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(p));
        assertEquals(1, p.m_20088_().get(key));

        AreaEffectCloud cloud = new AreaEffectCloud(L, -10100, 64, 0);
        cloud.m_19722_(ModPotions.SPECTRITE_DAMAGE_I.get());
        L.m_7967_(cloud);
        TickEvent.ServerTickEvent end = new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, L.m_7654_());
        // A server-tick END event recolours the live cloud to its potion's colour.
        sameFrame(() -> PotionUtils.m_43564_(cloud.m_146791_().m_43488_()), () -> {
            MinecraftForge.EVENT_BUS.post(end);
            return cloud.getColor();
        });
        // Once the server-stopped event has been posted, a further END event leaves the cloud's
        // colour at -1. The handler stops recolouring after that event.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(L.m_7654_()));
        cloud.m_19714_(-1);
        MinecraftForge.EVENT_BUS.post(end);
        assertEquals(-1, cloud.getColor());
        cloud.m_146870_();
    }
}
