// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.forgespi.language;

/** The mod's entry in mods.toml. getVersion() is Maven's ArtifactVersion in Forge; here its text. */
public interface IModInfo {
    String getModId();
    String getVersion();
}
