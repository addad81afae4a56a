/*
 * The building station's menu: the player's inventory and hotbar, placed as in ChargingStationMenu.
 */
package com.example.powerarmormod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no slots of its own. Its menu indices 0 to 26 are inventory slots 9 to 35, and 27 to 35
 * are hotbar slots 0 to 8, in the order addPlayerInventory adds them.
 */
public class BuildingStationMenu extends AbstractContainerMenu {

    /**
     * This is the constructor the menu type's factory calls with the open request's buffer;
     * nothing in the buffer is read.
     */
    public BuildingStationMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory);
    }

    public BuildingStationMenu(int windowId, Inventory inventory) {
        super(ModMenuTypes.BUILDING_STATION_MENU.get(), windowId);
        ChargingStationMenu.addPlayerInventory(inventory, this::m_38897_);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returning the empty stack means a shift-click moves nothing.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // No condition is checked, so the menu stays valid wherever the player is.
        return true;
    }
}
