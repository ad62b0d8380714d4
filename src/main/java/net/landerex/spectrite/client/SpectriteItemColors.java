package net.landerex.spectrite.client;

import java.util.List;

import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.registry.ModItems;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spectrite", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpectriteItemColors {

    // One layer per gradient band: 51 shades / 3 = 17.
    private static final int BAND_COUNT = 17;
    // Length of the shared 36-frame animation cycle.
    private static final int FRAMES = 36;
    private static final int UNCHARGED = 0xFFFFFF;

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            // Tint layers past the 17 bands render untinted.
            if (tintIndex >= BAND_COUNT) return UNCHARGED;
            List<OrbColor> colors = OrbColor.of(stack);
            if (colors.isEmpty()) return UNCHARGED;
            // Exactly one color fills the whole model. Multiple colors show as
            // layered bands that cycle, each band blending between neighboring
            // colors over time.
            if (colors.size() == 1) return colors.get(0).modelRgb();
            // At least two colors reach bandColor, because the single-color case returned above.
            return bandColor(colors, tintIndex);
        }, ModItems.SPECTRITE_ORB.get());
    }

    private static int bandColor(List<OrbColor> colors, int band) {
        int k = colors.size();
        // The frame comes from wall-clock time, one step per 64 ms, repeating every 36 steps
        // (about 2.3 s).
        int frame = (int) ((System.currentTimeMillis() >> 6) % FRAMES);
        // Bands per color block.
        float bandsPerColor = (51.0f / (k * 3)) - 1.0f;
        // Current position along the color list for this band at this frame.
        float position = (band / bandsPerColor + (k / (float) FRAMES) * frame) % k;
        // With 3 colors, bandsPerColor is 51/9 - 1 ≈ 4.67. position moves one color per ~4.67
        // bands plus k/36 per frame, modulo k. index is the color and t is the fraction toward the
        // next color.
        int index = (int) position;
        float t = position - index;
        int from = colors.get(index).modelRgb();
        // This wraps to the first color, so the last color blends back into the start.
        int to = colors.get((index + 1) % k).modelRgb();
        // Linear blend between the two neighboring colors per channel.
        int result = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int a = (from >> shift) & 0xFF;
            int b = (to >> shift) & 0xFF;
            // Red, green and blue are blended separately, and only the low 24 bits are set.
            result |= Math.round(a * (1 - t) + b * t) << shift;
        }
        return result;
    }
}
