/*
 * The class Forge starts. It hands the mod event bus to each of the mod's deferred registers, so
 * that its blocks, items, entity types, block entity types and menu types are registered, and
 * registers SyncInventoryPacket on the mod's network channel.
 */
package com.example.powerarmormod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(PowerArmorMod.MODID)
public class PowerArmorMod {
    public static final String MODID = "powerarmormod";
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public PowerArmorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        CHANNEL.registerMessage(0, SyncInventoryPacket.class, SyncInventoryPacket::toBytes, SyncInventoryPacket::new, SyncInventoryPacket::handle);
    }
}
