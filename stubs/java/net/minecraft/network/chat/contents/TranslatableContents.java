// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.network.chat.contents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;
    public TranslatableContents(String key, String fallback, Object[] args) { this.key = key; this.args = args; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
}
