// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /** What the game would show in the player's chat. */
    public final List<Component> messages = new ArrayList<>();
    private int containerCounter;

    /** Stand-in: the game takes the server, the level and a GameProfile. */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = level.m_7654_();
    }

    @Override public MinecraftServer m_20194_() { return f_8924_; }
    @Override public void m_213846_(Component message) { messages.add(message); }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
}
