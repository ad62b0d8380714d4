// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft;

public class Util {
    public static long m_137550_() { return System.nanoTime() / 1000000L; }
    public static boolean m_288217_(String s) { return s == null || s.isBlank(); }
}
