// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON;
        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this.type = type; this.spec = spec; this.modId = modId; }
    public ForgeConfigSpec getSpec() { return spec; }
    /** e.g. spectrite-common.toml, under config/ */
    public String getFileName() { return modId + "-" + type.extension() + ".toml"; }
}
