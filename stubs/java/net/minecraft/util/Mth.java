// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.util;

public class Mth {
    private static final float[] SIN = new float[65536];
    static { for (int i = 0; i < SIN.length; i++) SIN[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D); }

    public static float m_14031_(float v) { return SIN[(int) (v * 10430.378F) & 65535]; }
    public static float m_14089_(float v) { return SIN[(int) (v * 10430.378F + 16384.0F) & 65535]; }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int m_14167_(float v) { int i = (int) v; return v > i ? i + 1 : i; }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    /**
     * For min above max this returns min; the game passes a non-positive bound to nextInt, which
     * throws.
     */
    public static int m_216271_(RandomSource random, int min, int max) { return min >= max ? min : random.m_188503_(max - min + 1) + min; }

    public static int m_14169_(float hue, float saturation, float value) {
        int h = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - h;
        float p = value * (1.0F - saturation), q = value * (1.0F - f * saturation), t = value * (1.0F - (1.0F - f) * saturation);
        float r, g, b;
        switch (h) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            case 5 -> { r = value; g = p; b = q; }
            default -> throw new RuntimeException("Something went wrong when converting from HSV to RGB. Input was " + hue + ", " + saturation + ", " + value);
        }
        return clamp((int) (r * 255.0F), 0, 255) << 16 | clamp((int) (g * 255.0F), 0, 255) << 8 | clamp((int) (b * 255.0F), 0, 255);
    }
    private static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
}
