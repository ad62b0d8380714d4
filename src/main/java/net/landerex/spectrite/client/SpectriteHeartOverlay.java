/*
 * Runs after the stock health bar has drawn and, in survival only, paints spectrite containers and
 * fills over the hearts that stand for the player's spectrite bonus health. It rebuilds the stock
 * layout so each overlay heart lands on its stock counterpart: rows of ten hearts 8 pixels apart,
 * rows packed tighter as health grows, low-health jitter and the regeneration lift. One of 36
 * frames is chosen from the level time.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.combat.SpectriteHealth;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Draws Spectrite's layered 36-frame heart textures after vanilla hearts. */
@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SpectriteHeartOverlay {
    private static final int HEARTS_PER_ROW = 10;
    private static final int HEART_STEP_X = 8;
    private static final int HEART_SIZE = 9;
    private static final int FRAME_COUNT = 36;
    private static final int TICKS_PER_FRAME = 2;

    @SubscribeEvent
    public static void onRenderHealth(RenderGuiOverlayEvent.Post event) {
        // This is the Post pass of the health overlay only, so the drawing lands on top of the
        // stock hearts.
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_HEALTH.type()) return;

        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Other game modes return early, as does a missing player or game mode.
        if (player == null || minecraft.f_91072_ == null
                || minecraft.f_91072_.m_105295_() != GameType.SURVIVAL) return;

        float spectriteBonus = SpectriteHealth.bonusHealth(player);
        if (spectriteBonus <= 0.0f) return;

        int currentHealth = Mth.m_14167_(player.m_21223_());
        // Max health is never below the current health, rounded up.
        float maxHealth = Math.max((float) player.m_21133_(Attributes.f_22276_),
                currentHealth);
        int absorption = Mth.m_14167_(player.m_6103_());
        int totalRows = Mth.m_14167_((maxHealth + absorption) / 2.0f / HEARTS_PER_ROW);
        // Rows shrink by one pixel for each row beyond two, with a floor of 3. At 60 max health
        // and no absorption, totalRows is 3 and rowHeight is 9. At 200 max health, totalRows is
        // 10, which gives 2, raised to 3.
        int rowHeight = Math.max(HEARTS_PER_ROW - (totalRows - 2), 3);

        int left = event.getWindow().m_85445_() / 2 - 91;
        int top = event.getWindow().m_85446_() - 39;
        int healthHearts = Mth.m_14167_(maxHealth / 2.0f);
        int absorptionHearts = Mth.m_14167_(absorption / 2.0f);
        float nonSpectriteMax = maxHealth - spectriteBonus;
        // Spectrite hearts are the top part of the health section. With 40 max health and a 20
        // bonus, nonSpectriteMax is 20, so hearts 10 to 19 are spectrite.
        int firstSpectriteHeart = Mth.m_14167_(nonSpectriteMax / 2.0f);
        // This is the health above the non-spectrite part, capped at the bonus. With the numbers
        // above, 33 health fills 13 points.
        float filledSpectrite = Math.min(spectriteBonus,
                Math.max(0.0f, player.m_21223_() - nonSpectriteMax));

        int guiTicks = minecraft.f_91065_.m_93079_();
        int regenHeart = player.m_21023_(MobEffects.f_19605_)
                ? (guiTicks % Mth.m_14167_(maxHealth + 5.0f)) : -1;
        boolean jitter = currentHealth + absorption <= 4;
        RandomSource random = RandomSource.m_216327_();
        // Seeding from the GUI tick gives the same offset sequence on every draw within a tick.
        // The order of the draws below must not change.
        random.m_188584_(guiTicks * 312871);
        // Two ticks per frame across 36 frames make a 72-tick cycle. At level time 100, the frame
        // is 50 % 36 = 14.
        int frame = (int) ((player.m_9236_().m_46467_() / TICKS_PER_FRAME) % FRAME_COUNT);
        ResourceLocation container = frameTexture("spectrite_heart_container", frame);
        ResourceLocation full = frameTexture("spectrite_heart_full", frame);
        ResourceLocation half = frameTexture("spectrite_heart_half", frame);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        // The loop counts down over health and absorption hearts. Absorption hearts still consume
        // jitter draws but are never painted.
        for (int heart = healthHearts + absorptionHearts - 1; heart >= 0; heart--) {
            int x = left + heart % HEARTS_PER_ROW * HEART_STEP_X;
            // Each later row moves up by rowHeight.
            int y = top - heart / HEARTS_PER_ROW * rowHeight;
            if (jitter) {
                y += random.m_188503_(2);
            }
            if (heart < healthHearts && heart == regenHeart) {
                y -= 2;
            }
            if (heart >= firstSpectriteHeart && heart < healthHearts) {
                guiGraphics.m_280163_(container, x, y, 0.0f, 0.0f, HEART_SIZE, HEART_SIZE,
                        HEART_SIZE, HEART_SIZE);
                // This is the bonus left for this heart. With 13 filled, heart 16 gets 13 - 12 = 1
                // and draws a half fill, while heart 17 gets -1 and draws only its container.
                float heartValue = filledSpectrite - (heart - firstSpectriteHeart) * 2.0f;
                if (heartValue >= 2.0f) {
                    guiGraphics.m_280163_(full, x, y, 0.0f, 0.0f, HEART_SIZE, HEART_SIZE,
                            HEART_SIZE, HEART_SIZE);
                } else if (heartValue >= 1.0f) {
                    guiGraphics.m_280163_(half, x, y, 0.0f, 0.0f, HEART_SIZE, HEART_SIZE,
                            HEART_SIZE, HEART_SIZE);
                }
            }
        }
    }

    private static ResourceLocation frameTexture(String name, int frame) {
        return ResourceLocation.fromNamespaceAndPath("spectrite",
                "textures/gui/" + name + "_" + frame + ".png");
    }
}
