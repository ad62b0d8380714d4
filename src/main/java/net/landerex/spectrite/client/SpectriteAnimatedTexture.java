package net.landerex.spectrite.client;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Frame-based animated entity textures: each animation is a folder of {@value #FRAME_COUNT} numbered frames, and
 * {@link #index()} picks the current one from the level's game time.
 */
public final class SpectriteAnimatedTexture {
    /**
     * 36 frames x {@value #TICKS_PER_FRAME} ticks = a 72-tick (3.6 s) loop.
     */
    public static final int FRAME_COUNT = 36;

    private static final int TICKS_PER_FRAME = 2;

    private SpectriteAnimatedTexture() {}

    /**
     * The {@value #FRAME_COUNT} frames of one animated texture, by folder.
     */
    public static ResourceLocation[] frames(String folder) {
        // The frames are 0.png through 35.png under textures/entity/<folder>/ in the spectrite
        // namespace.
        ResourceLocation[] result = new ResourceLocation[FRAME_COUNT];
        for (int i = 0; i < FRAME_COUNT; i++) {
            result[i] = ResourceLocation.fromNamespaceAndPath(
                    "spectrite", "textures/entity/" + folder + "/" + i + ".png"
            );
        }
        return result;
    }

    /**
     * The frame index for the current game time, or 0 when no level is loaded.
     */
    public static int index() {
        // With no level loaded, the tick is 0, which gives frame 0.
        long tick = Minecraft.m_91087_().f_91073_ == null ? 0L : Minecraft.m_91087_().f_91073_.m_46467_();
        // For example, at tick 150: 150 / 2 = 75, and 75 % 36 = 3.
        return (int) ((tick / TICKS_PER_FRAME) % FRAME_COUNT);
    }

    /**
     * The frame to draw now.
     */
    public static ResourceLocation current(ResourceLocation[] frames) {
        // frames must hold at least FRAME_COUNT entries, which arrays from frames always do.
        return frames[index()];
    }
}
