/*
 * Declares the mod's menu types in a deferred register under the "spectrite" namespace. Each
 * factory lambda runs only when a menu of its type is opened, after REGISTRY has been attached to
 * an event bus.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.block.SpectriteChestBlock;
import net.landerex.spectrite.menu.SpectriteAnvilMenu;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "spectrite");

    /**
     * The factory ignores extraData, so the anvil menu is built from the window id and player
     * inventory alone.
     */
    public static final RegistryObject<MenuType<SpectriteAnvilMenu>> SPECTRITE_ANVIL = REGISTRY.register(
            "spectrite_anvil",
            () -> IForgeMenuType.create((windowId, inventory, extraData) -> new SpectriteAnvilMenu(windowId, inventory)));

    /**
     * This factory reads SPECTRITE_CHEST_DOUBLE from inside its own lambda, which only works
     * because the lambda runs after registration. It backs the menu with a fresh 72-slot
     * SimpleContainer, and ChestMenu requires that container to hold at least DOUBLE_ROWS times
     * nine slots.
     */
    public static final RegistryObject<MenuType<ChestMenu>> SPECTRITE_CHEST_DOUBLE = REGISTRY.register(
            "spectrite_chest_double",
            () -> IForgeMenuType.create((windowId, inventory, extraData) ->
                    new ChestMenu(ModMenuTypes.SPECTRITE_CHEST_DOUBLE.get(), windowId, inventory, new SimpleContainer(72), SpectriteChestBlock.DOUBLE_ROWS)));
}
