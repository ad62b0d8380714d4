// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

// No connection: packets the client sends are recorded in 'sent'.
public class ClientPacketListener {
    public final List<Packet<?>> sent = new ArrayList<>();
    public void m_104955_(Packet<?> packet) { sent.add(packet); }
}
