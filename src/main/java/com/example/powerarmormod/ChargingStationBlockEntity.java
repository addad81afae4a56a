/*
 * Holds and runs the charging station: a two-slot item handler (fuel in slot 0, a chargeable item
 * in slot 1), a 5,000,000 FE energy buffer and the current burn counters. On every tick, tick()
 * either counts down an active burn and adds 100 FE, or starts a new burn from slot 0. It then
 * pushes up to 1000 FE into the item in slot 1. The energy and item storage are exposed as Forge
 * capabilities, and the ContainerData wrapper lets the menu read all four values. Everything is
 * written to and read back from NBT under the keys Energy, BurnTime, MaxBurnTime and Inventory.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChargingStationBlockEntity extends BlockEntity {
    public static final int CAPACITY = 5000000;
    /**
     * Ticks left in the current burn; isBurning() checks whether this is positive.
     */
    private int burnTime = 0;
    /**
     * Burn length of the last fuel that was started, exposed to the menu through ContainerData
     * index 1.
     */
    private int maxBurnTime = 0;
    protected final ContainerData data;

    /**
     * Transfers are capped at 10000 FE per call in each direction, which is why loading has to
     * refill the buffer in steps.
     */
    private final EnergyStorage energyStorage = new EnergyStorage(CAPACITY, 10000, 10000);
    private final LazyOptional<EnergyStorage> energyHandler = LazyOptional.of(() -> energyStorage);

    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity as changed whenever a slot is modified through the handler, so
            // inventory edits get saved.
            ChargingStationBlockEntity.this.m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Slot 0 accepts only items with a positive furnace burn time and slot 1 only items
            // that expose an energy capability; any other index rejects everything.
            return switch (slot) {
                case 0 -> ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0;
                case 1 -> stack.getCapability(ForgeCapabilities.ENERGY).isPresent();
                default -> false;
            };
        }
    };
    private final LazyOptional<IItemHandler> itemCapability = LazyOptional.of(() -> itemHandler);

    public ChargingStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHARGING_STATION_BE.get(), pos, state);
        // Indexes 0 and 1 map to burn time and max burn time; 2 and 3 to the low 16 bits of stored
        // energy and capacity, and 4 and 5 to their high bits, as a menu syncs each value as a
        // short. Any other index reads 0.
        data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> ChargingStationBlockEntity.this.burnTime;
                    case 1 -> ChargingStationBlockEntity.this.maxBurnTime;
                    case 2 -> ChargingStationBlockEntity.this.energyStorage.getEnergyStored() & 0xFFFF;
                    case 3 -> ChargingStationBlockEntity.this.energyStorage.getMaxEnergyStored() & 0xFFFF;
                    case 4 -> ChargingStationBlockEntity.this.energyStorage.getEnergyStored() >>> 16;
                    case 5 -> ChargingStationBlockEntity.this.energyStorage.getMaxEnergyStored() >>> 16;
                    default -> 0;
                };
            }
            @Override
            public void m_8050_(int index, int value) {
                // Writes to indexes 2 to 5 are ignored, so the energy values can only change through
                // energyStorage.
                switch (index) {
                    case 0 -> ChargingStationBlockEntity.this.burnTime = value;
                    case 1 -> ChargingStationBlockEntity.this.maxBurnTime = value;
                }
            }
            @Override
            public int m_6499_() {
                return 6;
            }
        };
    }

    public ContainerData getData() {
        return data;
    }

    public boolean isBurning() {
        return this.burnTime > 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ChargingStationBlockEntity entity) {
        if (level.f_46443_) {
            return;
        }

        // The countdown happens before any fuel check, so a burn started on this tick first
        // produces energy on the next tick. For example, a 1600-tick fuel adds up to 1600 × 100 =
        // 160,000 FE, or less if the buffer fills, because the countdown continues while the
        // buffer is full.
        if (entity.isBurning()) {
            entity.burnTime--;
            if (entity.energyStorage.getEnergyStored() < entity.energyStorage.getMaxEnergyStored()) {
                entity.energyStorage.receiveEnergy(100, false);
            }
        } else {
            ItemStack fuel = entity.itemHandler.getStackInSlot(0);
            if (!fuel.m_41619_()) {
                int burnTime = ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_);
                // A new fuel item is started only when the buffer has room, so fuel is not used up
                // while the station is full.
                if (burnTime > 0 && entity.energyStorage.getEnergyStored() < entity.energyStorage.getMaxEnergyStored()) {
                    entity.maxBurnTime = burnTime;
                    entity.burnTime = burnTime;
                    ItemStack remainder = fuel.getCraftingRemainingItem();
                    fuel.m_41774_(1);
                    // A used-up fuel leaves its container behind, such as a lava bucket's bucket.
                    if (fuel.m_41619_()) {
                        entity.itemHandler.setStackInSlot(0, remainder);
                    }
                    // The fuel stack is changed directly rather than through the handler, so
                    // onContentsChanged does not fire; this call marks the entity as changed
                    // instead.
                    entity.m_6596_();
                }
            }
        }
        
        ItemStack chargeStack = entity.itemHandler.getStackInSlot(1);
        if (!chargeStack.m_41619_()) {
            chargeStack.getCapability(ForgeCapabilities.ENERGY).ifPresent(itemEnergy -> {
                // Charging runs on every tick whether or not fuel is burning, as long as the
                // station holds energy and the item is not full.
                if (entity.energyStorage.getEnergyStored() > 0 && itemEnergy.getEnergyStored() < itemEnergy.getMaxEnergyStored()) {
                    int toTransfer = Math.min(entity.energyStorage.getEnergyStored(), 1000);
                    // Only the amount the item actually accepts is extracted. For example, with
                    // 600 FE stored, toTransfer is 600; if the item has room for only 250, 250 is
                    // removed and 350 stays.
                    int accepted = itemEnergy.receiveEnergy(toTransfer, false);
                    entity.energyStorage.extractEnergy(accepted, false);
                    entity.m_6596_();
                }
            });
        }
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, so every face exposes the same energy and item handlers.
        if (cap == ForgeCapabilities.ENERGY) {
            return energyHandler.cast();
        }
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return itemCapability.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating both optionals tells holders of earlier references that the handlers are
        // gone once the entity is removed.
        energyHandler.invalidate();
        itemCapability.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Energy", energyStorage.getEnergyStored());
        tag.m_128405_("BurnTime", burnTime);
        tag.m_128405_("MaxBurnTime", maxBurnTime);
        // Energy is saved as a plain int, and the inventory as the handler's own serialized tag.
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("Energy")) {
            // receiveEnergy is capped per call, so restore the saved amount in steps
            int remaining = tag.m_128451_("Energy");
            // For example, a saved value of 25000 is restored in steps of 10000, 10000 and 5000.
            // The loop also stops if a call accepts nothing, such as when the buffer is already at
            // capacity.
            while (remaining > 0) {
                int received = this.energyStorage.receiveEnergy(remaining, false);
                if (received <= 0) {
                    break;
                }
                remaining -= received;
            }
        }
        // The burn counters are restored without a presence check, unlike Energy and Inventory.
        this.burnTime = tag.m_128451_("BurnTime");
        this.maxBurnTime = tag.m_128451_("MaxBurnTime");
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }
}
