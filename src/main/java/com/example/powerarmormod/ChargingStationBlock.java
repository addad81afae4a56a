/*
 * Defines the charging station block. It creates a ChargingStationBlockEntity for each placed
 * block, opens that entity's menu when a player uses it, and hands ticking to
 * ChargingStationBlockEntity.tick. When the block is removed, every slot of the entity's item
 * handler is spilled into the world along with one item of the block itself. Only after that does
 * the superclass finish the removal.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ChargingStationBlock extends BaseEntityBlock {

    public ChargingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Returning RenderShape.MODEL makes the block draw its baked model rather than the shape
        // BaseEntityBlock supplies by default.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only in the branch where level.m_5776_() is false, which is why the
        // player can be cast to ServerPlayer there; the other side goes straight to the return
        // value.
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ChargingStationBlockEntity stationEntity) {
                // The menu is built from the live block entity and its ContainerData, so the
                // synced burn, energy and capacity values come straight from that entity; pos is
                // also written out as extra data for the opening menu.
                NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                        (windowId, inventory, p) -> new ChargingStationMenu(windowId, inventory, stationEntity, stationEntity.getData()),
                        Component.m_237113_("Charging Station")
                ), pos);
            } else {
                // A block without its matching entity at pos is treated as a broken world state
                // and fails loudly instead of silently doing nothing.
                throw new IllegalStateException("Missing Container Provider for Charging Station!");
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof ChargingStationBlockEntity) {
                // The item handler is reached through the same capability the entity exposes, so
                // both the fuel slot and the charge slot are dropped at the block's position.
                blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                    for (int i = 0; i < handler.getSlots(); i++) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), handler.getStackInSlot(i));
                    }
                });
            }
            if (!level.m_5776_()) {
                // The block itself is dropped as a fresh ItemStack here, only when level.m_5776_()
                // is false, after the contents have been spilled.
                m_49840_(level, pos, new ItemStack(this));
            }
        }
        // The superclass call comes after the spill, so the entity looked up above is still
        // reachable while its slots are read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChargingStationBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks are forwarded to the static ChargingStationBlockEntity.tick only for the
        // CHARGING_STATION_BE type; tick itself returns early whenever level.f_46443_ is set.
        return m_152132_(type, ModBlockEntities.CHARGING_STATION_BE.get(), ChargingStationBlockEntity::tick);
    }
}
