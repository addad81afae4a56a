/*
 * Exercises the charging and building station blocks through the Game harness. Each test places a
 * block at POS, seeds the station's energy with an NBT load and fills its two slots through the
 * item-handler capability. It then ticks the level, saves and reloads, breaks the block or opens
 * its screen. place must run before station or slots are read, because it rebinds both to the
 * block entity at POS. open drives a client use and a server use and renders the screen that opens
 * into a 427 by 240 image.
 */
package com.example.powerarmormod;

import static com.example.powerarmormod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class StationTest {
	final Game game = new Game();
	ChargingStationBlockEntity station;
	IItemHandler slots;

	void place(int energy, ItemStack fuel, ItemStack charged) {
		game.level.setBlock(POS, ModBlocks.CHARGING_STATION.get().defaultBlockState());
		// Read after setBlock, so the field points at this placement's block entity; a later place
		// in the same test rebinds it.
		station = (ChargingStationBlockEntity) game.level.m_7702_(POS);
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("Energy", energy);
		// The tag holds only Energy, so it sets the starting charge alone; the slots are then
		// filled through the capability, so the handler's own insert rules apply.
		station.m_142466_(tag);
		slots = station.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
		slots.insertItem(0, fuel, false);
		slots.insertItem(1, charged, false);
	}

	InteractionResult use(Block block, boolean client) {
		// A client use goes to a fresh client-side Level rather than game.level, the hit result is
		// null, and the state is the block's default rather than the placed one.
		return block.m_6227_(block.defaultBlockState(), client ? new Level(true) : game.level, POS, game.player, InteractionHand.MAIN_HAND, null);
	}

	/** Uses the block on the server and draws the screen it opened. */
	GuiGraphics open(Block block) {
		assertEquals(InteractionResult.SUCCESS, use(block, true));
		assertNull(Minecraft.m_91087_().screen);
		assertEquals(InteractionResult.CONSUME, use(block, false));
		GuiGraphics graphics = new GuiGraphics(427, 240);
		Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0);
		// Pixel (133, 179) lies inside the 176 by 166 panel, which is centred at (125, 37), so the
		// grey shows that the background was drawn.
		assertEquals(0xFF8B8B8B, graphics.image.getRGB(125 + 8, 37 + 142));
		return graphics;
	}

	@Test
	void chargingStationOpensAndSpillsOnBreak() {
		place(0, new ItemStack(COAL, 5), stack(ModItems.POWER_ARMOR_CHESTPLATE));
		open(ModBlocks.CHARGING_STATION.get());
		assertInstanceOf(ChargingStationMenu.class, game.player.containerMenu);
		game.level.removeBlock(POS);
		assertEquals(5, game.level.drops.get(0).getCount());
		assertSame(ModItems.POWER_ARMOR_CHESTPLATE.get(), game.level.drops.get(1).m_41720_());
		assertSame(ModItems.CHARGING_STATION.get(), game.level.drops.get(2).m_41720_());
		assertEquals(3, game.level.drops.size());
	}

	@Test
	void fuelBurnsIntoEnergyThatChargesTheItem() {
		place(0, new ItemStack(COAL, 2), stack(ModItems.POWER_ARMOR_CHESTPLATE));
		for (int i = 0; i < 11; i++) {
			game.level.tick();
		}
		assertEquals(1, slots.getStackInSlot(0).getCount());
		// After 11 ticks one of the two coal is spent and index 0 reads 1590 against 1600 at index
		// 1. All the energy made has moved into the chestplate, leaving 0 at index 2 and 1000 in
		// the item.
		assertEquals(1590, station.getData().m_6413_(0));
		assertEquals(1600, station.getData().m_6413_(1));
		assertEquals(0, station.getData().m_6413_(2));
		assertEquals(1000, energy(slots.getStackInSlot(1)));
	}

	@Test
	void chargingIsCappedFuelWaitsWhileFullAndSlotsTakeTheirItems() {
		place(50_000, ItemStack.f_41583_, stack(ModItems.SIEGE_MECHANICAL_BOW));
		game.level.tick();
		assertEquals(49_000, station.getData().m_6413_(2));
		assertEquals(1000, energy(slots.getStackInSlot(1)));

		place(ChargingStationBlockEntity.CAPACITY, new ItemStack(COAL), ItemStack.f_41583_);
		game.level.tick();
		assertEquals(1, slots.getStackInSlot(0).getCount());
		assertFalse(station.isBurning());

		ItemStack chestplate = stack(ModItems.POWER_ARMOR_CHESTPLATE);
		place(0, chestplate, new ItemStack(COAL));
		// Slot 0 refuses the chestplate and slot 1 refuses coal, so both slots stay empty.
		assertTrue(slots.getStackInSlot(0).m_41619_() && slots.getStackInSlot(1).m_41619_());
		assertFalse(slots.insertItem(1, stack(ModItems.POWER_ARMOR_HELMET), false).m_41619_());
		assertTrue(slots.insertItem(1, chestplate, false).m_41619_());
	}

	@Test
	void saveAndLoadKeepEnergyBurnAndSlots() {
		place(25_000, new ItemStack(COAL, 3), charged(ModItems.POWER_ARMOR_CHESTPLATE_MK2, 400));
		game.level.tick();
		ChargingStationBlockEntity before = station;
		CompoundTag saved = station.saveWithoutMetadata();
		place(0, ItemStack.f_41583_, ItemStack.f_41583_);
		station.m_142466_(saved);
		for (int i = 0; i < 4; i++) {
			assertEquals(before.getData().m_6413_(i), station.getData().m_6413_(i));
		}
		assertEquals(2, slots.getStackInSlot(0).getCount());
		// The 400 saved in the item plus the 1000 charged during the one tick before saving gives
		// 1400; that tick also burned one of the three coal, leaving 2.
		assertEquals(1400, energy(slots.getStackInSlot(1)));
		assertSame(ModItems.POWER_ARMOR_CHESTPLATE_MK2.get(), slots.getStackInSlot(1).m_41720_());
	}

	@Test
	void screenShowsEnergyBarAndEmptySlotIcons() {
		place(2_500_000, ItemStack.f_41583_, stack(ModItems.POWER_ARMOR_CHESTPLATE));
		GuiGraphics graphics = open(ModBlocks.CHARGING_STATION.get());
		assertTrue(graphics.texts.contains(new GuiGraphics.Text("FE: 2500000 / 5M", 125 + 18, 37 + 24)));
		// At half of the 5M shown, the green bar reaches 24 rows above row 69 of the panel, and
		// the row just above it stays grey.
		assertEquals(0xFF00AA00, graphics.image.getRGB(125 + 150, 37 + 69 - 24));
		assertEquals(0xFF8B8B8B, graphics.image.getRGB(125 + 150, 37 + 69 - 25));
		// The filled chestplate slot draws no placeholder, so the single blit is the empty fuel
		// slot's icon.
		assertEquals(1, graphics.blits.size());
		assertEquals("textures/item/empty_slot_fire.png", graphics.blits.get(0).texture().path());
	}

	@Test
	void buildingStationOpensItsScreen() {
		game.level.setBlock(POS, ModBlocks.BUILDING_STATION.get().defaultBlockState());
		GuiGraphics graphics = open(ModBlocks.BUILDING_STATION.get());
		assertEquals(36, game.player.containerMenu.slots.size());
		assertEquals("Building Station", graphics.texts.get(0).text());
	}
}
