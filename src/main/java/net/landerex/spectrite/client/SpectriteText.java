package net.landerex.spectrite.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

/** Builders for the mod's per-character coloured text. */
public final class SpectriteText {

    /** The classic rainbow, index-positioned. */
    public static final int[] RAINBOW = {
            0xFF5555, 0xFFAA00, 0xFFFF55, 0x55FF55, 0x5555FF, 0xAA00AA, 0xFF55FF
    };

    /** The rainbow without its purple and pink tones. */
    public static final int[] NETHERITE_RAINBOW = {
            0xFF5555, 0xFFAA00, 0xFFFF55, 0x55FF55, 0x5555FF
    };

    private SpectriteText() {}

    /** A fixed position-based rainbow. */
    public static MutableComponent rainbow(String text) {
        // Uses the raw character index, so spaces still use up a colour slot, and index 7 repeats
        // the first colour.
        return recolor(text, i -> RAINBOW[i % RAINBOW.length]);
    }

    /**
     * Cycles {@code palette} across the characters, shifted by {@code sharedPhase}.
     *
     * @param sharedPhase the offset into the palette
     */
    public static MutableComponent cycling(String text, int[] palette, long sharedPhase) {
        // The phase is subtracted, so raising it moves the pattern toward later characters;
        // floorMod keeps the index in range, e.g. index 0, phase 2, length 5 gives 3.
        return recolor(text, i -> palette[Math.floorMod((int) (i - sharedPhase), palette.length)]);
    }

    /** Plain solid-colour text. */
    public static MutableComponent solid(String text, int rgb) {
        return recolor(text, i -> rgb);
    }

    /** Colour for the character at a given index. */
    public interface ColorFunction {
        int colorAt(int index);
    }

    /** Builds text coloured per character of {@code text}. Whitespace is emitted unstyled. */
    public static MutableComponent recolor(String text, ColorFunction colorFunction) {
        // Empty text yields an empty component with no children.
        MutableComponent component = Component.m_237119_();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Whitespace never calls the colour function but still advances the index.
            if (Character.isWhitespace(c)) {
                component.m_7220_(Component.m_237113_(String.valueOf(c)).m_130940_(ChatFormatting.RESET));
            } else {
                // One child component per character, each with its own colour.
                component.m_7220_(Component.m_237113_(String.valueOf(c))
                        .m_130948_(Style.f_131099_.m_178520_(colorFunction.colorAt(i)).m_131155_(false)));
            }
        }
        return component;
    }
}
