// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    // Stand-in constructor: the player of the stand-in client.
    public LocalPlayer(ClientLevel level) { super(level, "Player"); }

    @Override public void m_6915_() { super.m_6915_(); Minecraft.m_91087_().setScreen(null); }
    @Override public boolean isSpectator() { return Minecraft.m_91087_().f_91072_.m_105295_() == GameType.SPECTATOR; }
}
