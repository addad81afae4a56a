/*
 * Sets up the mod and a small world for the tests. The static block runs once per JVM: it loads
 * the mod, then adds a coal item, two log blocks under minecraft ids and coal's fuel value of
 * 1600. Each Game builds a new Level(false) with a server player and a client player, and points
 * Minecraft at that client player with no screen open. The static helpers build stacks, write and
 * read energy through the Energy tag and the energy capability, fill armor slots and tick the
 * inventory.
 */
package com.example.powerarmormod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Plays the game's part in the tests: the mod loaded as a client, a few vanilla things, a world and players. */
final class Game {
	static final Item COAL = new Item(new Item.Properties());
	static final Block STRIPPED_LOG = new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_());
	static final Block LOG = new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_());
	static final BlockPos POS = new BlockPos(1, 64, 1);

	static {
		try {
			ModLoader.load(true);
		} catch (Exception e) {
			// A load failure becomes an unchecked exception, so the class fails to initialise and
			// no test runs on a half-loaded mod.
			throw new IllegalStateException(e);
		}
		// These are registered after the mod has loaded, so code that looks them up by these
		// minecraft ids finds the same objects the tests hold.
		ForgeRegistries.ITEMS.register(ResourceLocation.parse("minecraft:coal"), COAL);
		ForgeRegistries.BLOCKS.register(ResourceLocation.parse("minecraft:stripped_oak_log"), STRIPPED_LOG);
		ForgeRegistries.BLOCKS.register(ResourceLocation.parse("minecraft:oak_log"), LOG);
		// Any code that reads ForgeHooks.FUEL sees 1600 for COAL.
		ForgeHooks.FUEL.put(COAL, 1600);
	}

	final Level level = new Level(false);
	final ServerPlayer player = new ServerPlayer(level);
	final AbstractClientPlayer clientPlayer = new AbstractClientPlayer(level);

	Game() {
		// Each Game replaces the client player and clears the screen, so nothing carries over from
		// the previous test's instance.
		Minecraft.m_91087_().f_91074_ = clientPlayer;
		Minecraft.m_91087_().screen = null;
	}

	static ItemStack stack(RegistryObject<Item> item) {
		return new ItemStack(item.get());
	}

	static ItemStack charged(RegistryObject<Item> item, int energy) {
		ItemStack stack = stack(item);
		// The Energy int is written straight into the stack's tag before any capability reads it;
		// charged(chestplate, 1000) then gives energy() 1000.
		stack.m_41784_().m_128405_("Energy", energy);
		return stack;
	}

	static int energy(ItemStack stack) {
		return stack.getCapability(ForgeCapabilities.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(-1);
	}

	/** Puts boots, leggings, chestplate and helmet in the armor slots, in that order. */
	static void wear(Player player, ItemStack... pieces) {
		for (int i = 0; i < pieces.length; i++) {
			// Index i follows the boots, leggings, chestplate, helmet order. Passing fewer than
			// four pieces leaves the remaining slots as they were.
			player.m_150109_().f_35975_.set(i, pieces[i]);
		}
	}

	/** One game tick of every stack the player carries, as the game runs inventoryTick. */
	static void tickInventory(Player player) {
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			// Empty stacks are skipped, and each other stack gets its own index i as the slot
			// argument.
			if (!stack.m_41619_()) {
				stack.m_41720_().m_6883_(stack, player.m_9236_(), player, i, false);
			}
		}
	}
}
