// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
