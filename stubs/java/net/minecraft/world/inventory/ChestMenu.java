// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        // The game first throws if the container has fewer than rows times 9 slots, but this stub
        // does not check.
        this.container = container;
        this.containerRows = rows;
        container.startOpen(inventory.player);
        int off = (rows - 4) * 18;
        for (int j = 0; j < rows; j++) for (int k = 0; k < 9; k++) addSlot(new Slot(container, k + j * 9, 8 + k * 18, 18 + j * 18));
        for (int l = 0; l < 3; l++) for (int k = 0; k < 9; k++) addSlot(new Slot(inventory, k + l * 9 + 9, 8 + k * 18, 103 + l * 18 + off));
        for (int k = 0; k < 9; k++) addSlot(new Slot(inventory, k, 8 + k * 18, 161 + off));
    }
    public static ChestMenu threeRows(int id, Inventory inventory, Container c) { return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, c, 3); }

    @Override public boolean stillValid(Player p) { return container.stillValid(p); }
    @Override public void removed(Player p) { super.removed(p); container.stopOpen(p); }
    public int m_39265_() { return containerRows; }
}
