/*
 * Registers the charging and building station blocks, built from the same properties and the same
 * m_60913_(3.5F, 6.0F) arguments. The suppliers run only once PowerArmorMod registers BLOCKS on
 * the mod event bus. The suppliers in ModItems and ModBlockEntities call get() on these entries,
 * so those suppliers depend on this registration.
 */
package com.example.powerarmormod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, PowerArmorMod.MODID);

    public static final RegistryObject<Block> CHARGING_STATION = BLOCKS.register("charging_station",
            () -> new ChargingStationBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F)));
    public static final RegistryObject<Block> BUILDING_STATION = BLOCKS.register("building_station",
            () -> new BuildingStationBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F)));
}
