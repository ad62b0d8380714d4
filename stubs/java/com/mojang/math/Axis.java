// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252436_ = a -> new Quaternionf().rotationY(a);

    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation(degrees * ((float) Math.PI / 180F)); }
}
