/*
 * Registers the charging station's block entity type, built from ChargingStationBlockEntity::new
 * and bound to ModBlocks.CHARGING_STATION. Its supplier calls get() on that block, so the block
 * must already be registered when it runs, and nothing is registered until PowerArmorMod hands
 * BLOCK_ENTITIES the mod event bus.
 */
package com.example.powerarmormod;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, PowerArmorMod.MODID);

    public static final RegistryObject<BlockEntityType<ChargingStationBlockEntity>> CHARGING_STATION_BE = BLOCK_ENTITIES.register("charging_station",
            () -> BlockEntityType.Builder.m_155273_(ChargingStationBlockEntity::new, ModBlocks.CHARGING_STATION.get()).m_58966_(null));
}
