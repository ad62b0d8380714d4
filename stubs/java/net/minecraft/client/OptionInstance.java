// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client;

public final class OptionInstance<T> {
    private T value;
    public OptionInstance(T initialValue) { this.value = initialValue; }
    public T m_231551_() { return value; }
}
