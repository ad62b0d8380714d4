package net.landerex.spectrite;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Host;

/** Boots the mod once per JVM through the stand-in host, as the start command does, on a client. */
public final class TestGame {
    private TestGame() {}

    public static MinecraftServer server() {
        Host.boot(Dist.CLIENT);
        return Host.server();
    }

    public static ServerLevel overworld() {
        return server().m_129783_();
    }

    /** A player that has joined the given level. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "tester");
        level.m_7967_(player);
        return player;
    }
}
