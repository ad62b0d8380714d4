// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;

public abstract class SkullModelBase extends Model {
    public SkullModelBase() { super(RenderType::m_110473_); }
    public abstract void setupAnim(float mouthAnimation, float yRot, float xRot);
}
