// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue)); }
    public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).get(); }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;
        Key(String id, boolean defaultValue) { this.id = id; this.defaultValue = defaultValue; }
        @Override public String toString() { return id; }
    }

    public static class BooleanValue {
        private boolean value;
        BooleanValue(boolean value) { this.value = value; }
        public boolean get() { return value; }
        /**
         * The server is ignored here, whereas the game's set also runs the rule's change callback
         * with it.
         */
        public void set(boolean value, @Nullable MinecraftServer server) { this.value = value; }
    }
}
