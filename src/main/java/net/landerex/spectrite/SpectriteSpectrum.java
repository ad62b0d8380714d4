package net.landerex.spectrite;

import net.minecraft.util.Mth;

/**
 * A shared, time-driven hue cycle.
 *
 * Everything that samples this clock at the same moment gets the same colour, so anything tinted
 * from it cycles in unison. An offset shifts a caller along the cycle to give it its own shade.
 */
public final class SpectriteSpectrum {
  /** Offsets along the cycle; each one sits a third of the way round from the next. */
  public static final int OFFSET_RESISTANCE = 0;
  public static final int OFFSET_DAMAGE = 1;
  public static final int OFFSET_POWER = 2;

  /**
   * A lap is 180 frames, so one lap lasts 180 << 5 = 5760 ms; OFFSET_STEP of 60 is a third of 180,
   * which spaces the three offsets evenly.
   */
  private static final int STEPS = 180, OFFSET_STEP = 60;

  /** The clock shifts down this many bits, so a frame lasts 1 << MILLIS_SHIFT (32) ms. */
  private static final int MILLIS_SHIFT = 5;

  /** How long one full lap of the cycle lasts, in milliseconds. */
  public static final long LAP_MILLIS = (long) STEPS << MILLIS_SHIFT;

  private SpectriteSpectrum() {}

  /** The current frame, shifted along the cycle by the given offset. */
  public static int frame(int offset) {
    // The offset is widened to long before multiplying. floorMod keeps the frame in 0..179 even
    // for a negative offset; offset 2 adds 120 frames.
    return Math.floorMod((System.currentTimeMillis() >> MILLIS_SHIFT) + offset * (long) OFFSET_STEP, STEPS);
  }

  /** The current packed RGB (no alpha) shade for an offset. */
  public static int rgb(int offset) {
    // The frame becomes a fraction in [0, 1). The mask keeps only the low 24 bits, so no alpha
    // byte survives.
    return Mth.m_14169_(frame(offset) / (float) STEPS, 1.0f, 1.0f) & 0xFFFFFF;
  }

  /** The current shade as 0..1 RGB components. */
  public static float[] components(int offset) {
    int rgb = rgb(offset);
    return new float[] {((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f};
  }
}
