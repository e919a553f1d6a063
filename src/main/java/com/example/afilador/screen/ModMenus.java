/*
 * Registers the trade menu type in a deferred register under "afiladormod"; it only takes effect
 * once register has been given the mod event bus.
 */
package com.example.afilador.screen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "afiladormod");

    /**
     * IForgeMenuType.create takes a factory that also receives a packet buffer, so the client-side
     * menu is built from data sent when the menu opens.
     */
    public static final RegistryObject<MenuType<AfiladorTradeMenu>> AFILADOR_TRADE_MENU = MENU_TYPES.register("afilador_trade_menu", () -> IForgeMenuType.create(AfiladorTradeMenu::new));

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
