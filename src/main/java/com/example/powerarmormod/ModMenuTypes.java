/*
 * Registers the two station menu types. IForgeMenuType.create takes each menu's (windowId,
 * Inventory, FriendlyByteBuf) constructor, which builds the client's menu from the extra data sent
 * when the server opens the screen. The charging station's constructor reads a block position from
 * that buffer to find its block entity; the building station's ignores the buffer.
 */
package com.example.powerarmormod;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, PowerArmorMod.MODID);

    public static final RegistryObject<MenuType<ChargingStationMenu>> CHARGING_STATION_MENU = MENUS.register("charging_station_menu",
            () -> IForgeMenuType.create(ChargingStationMenu::new));
    public static final RegistryObject<MenuType<BuildingStationMenu>> BUILDING_STATION_MENU = MENUS.register("building_station_menu",
            () -> IForgeMenuType.create(BuildingStationMenu::new));
}
