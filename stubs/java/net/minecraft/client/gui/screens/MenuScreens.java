// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    // U's bound is MenuAccess<?> (the game: MenuAccess<M>) so javac can infer U for the mod's implicit lambdas.
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<?>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }
    // Stand-in lookup (private in the game).
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> ScreenConstructor<T, ?> getConstructor(MenuType<T> type) { return (ScreenConstructor<T, ?>) SCREENS.get(type); }

    // Opening a menu from the server's open-screen packet.
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int windowId, Component title) {
        ScreenConstructor<T, ?> c = getConstructor(type);
        if (c != null) c.fromPacket(title, type, minecraft, windowId);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<?>> {
        default void fromPacket(Component title, MenuType<T> type, Minecraft minecraft, int windowId) {
            Inventory inventory = minecraft.f_91074_.m_150109_();
            U screen = create(type.create(windowId, inventory), inventory, title);
            minecraft.f_91074_.containerMenu = screen.getMenu();
            minecraft.setScreen(screen);
        }
        U create(T menu, Inventory inventory, Component title);
    }
}
