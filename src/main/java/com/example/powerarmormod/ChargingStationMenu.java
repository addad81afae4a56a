/*
 * The charging station's menu: the station's fuel and charge slots inside the frames its screen
 * draws, the player's inventory and hotbar, and the station's four synced values (burn time, max
 * burn time, energy, capacity).
 */
package com.example.powerarmormod;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class ChargingStationMenu extends AbstractContainerMenu {
    private final ContainerData data;

    // The client's menu: the station is found at the pos the server wrote, and the values arrive
    // from the server's data.
    public ChargingStationMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory, (ChargingStationBlockEntity) inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(6));
    }

    public ChargingStationMenu(int windowId, Inventory inventory, ChargingStationBlockEntity entity, ContainerData data) {
        super(ModMenuTypes.CHARGING_STATION_MENU.get(), windowId);
        this.data = data;
        entity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 56, 53));
            this.m_38897_(new SlotItemHandler(handler, 1, 96, 53));
        });
        addPlayerInventory(inventory, this::m_38897_);
        this.m_38884_(data);
    }

    /**
     * The player's 27 inventory slots and 9 hotbar slots, inside the grid the station screens draw.
     */
    static void addPlayerInventory(Inventory inventory, Consumer<Slot> addSlot) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot.accept(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot.accept(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    public int getEnergyStored() {
        return value(2);
    }

    /** Joins the two 16-bit halves that the station's data splits a value into. */
    private int value(int low) {
        return data.m_6413_(low) & 0xFFFF | data.m_6413_(low + 2) << 16;
    }

    /**
     * The height of the 48-pixel energy bar; 0 until the capacity has arrived.
     */
    public int getEnergyProgress() {
        int capacity = value(3);
        return capacity == 0 ? 0 : value(2) * 48 / capacity;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
