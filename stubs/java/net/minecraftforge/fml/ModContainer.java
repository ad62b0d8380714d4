// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo info;

    public ModContainer(IModInfo info) { this.info = info; }
    public String getModId() { return info.getModId(); }
    public IModInfo getModInfo() { return info; }
}
