// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;
    public void setLocalMode(GameType mode) { localPlayerMode = mode; }
    public GameType m_105295_() { return localPlayerMode; }
}
