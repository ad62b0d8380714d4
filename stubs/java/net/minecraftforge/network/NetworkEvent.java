// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    /** The receiving side's view of one message. */
    public static class Context {
        private boolean packetHandled;

        public Context(NetworkDirection direction) { }

        /** The stand-in's receiver runs on its main thread already, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) { runnable.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
