// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client;

/**
 * No options file is read here, so each option keeps the game's default.
 */
public class Options {
    private final OptionInstance<Double> glintSpeed = new OptionInstance<>(0.5D);
    private final OptionInstance<Double> glintStrength = new OptionInstance<>(0.75D);
    private final OptionInstance<GraphicsStatus> graphicsMode = new OptionInstance<>(GraphicsStatus.FANCY);

    public OptionInstance<Double> m_267805_() { return glintSpeed; }
    public OptionInstance<Double> m_267782_() { return glintStrength; }
    public OptionInstance<GraphicsStatus> graphicsMode() { return graphicsMode; }
}
