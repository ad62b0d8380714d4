// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3", (id, inv) -> new ChestMenu(MenuType.GENERIC_9x3, id, inv, new SimpleContainer(27), 3));
    public static final MenuType<ChestMenu> f_39960_ = register("generic_9x4", (id, inv) -> new ChestMenu(MenuType.f_39960_, id, inv, new SimpleContainer(36), 4));
    public static final MenuType<AnvilMenu> ANVIL = register("anvil", AnvilMenu::new);

    private final MenuSupplier<T> constructor;

    /**
     * The requiredFeatures value is dropped here, while the game keeps it for feature-flag checks.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }
    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuSupplier<T> f) {
        MenuType<T> type = new MenuType<>(f, FeatureFlags.f_244332_);
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }
    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
