// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/** Who receives a message. The stand-in has one in-process client, so every target reaches it. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { input.get(); return new PacketTarget(direction); }

    public static class PacketTarget {
        public final NetworkDirection direction;

        PacketTarget(NetworkDirection direction) { this.direction = direction; }
    }
}
