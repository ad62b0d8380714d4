// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft;

public class SharedConstants {
    public static boolean isAllowedChatCharacter(char c) { return c != 167 && c >= ' ' && c != 127; }
    public static String m_136190_(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (isAllowedChatCharacter(c)) sb.append(c);
        return sb.toString();
    }
}
