// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;
import net.minecraft.locale.Language;

public class I18n {
    public static String m_118938_(String key, Object... args) {
        String s = Language.getInstance().getOrDefault(key);
        try { return String.format(s, args); } catch (IllegalFormatException e) { return "Format error: " + s; }
    }
    public static boolean m_118936_(String key) { return Language.getInstance().has(key); }
}
