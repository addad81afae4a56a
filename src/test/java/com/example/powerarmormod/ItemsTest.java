/*
 * Tests registration, the two bows, the siege arrow's explosion, the resin collector and inventory
 * sync, each on a fresh Game. draw puts a bow in the first item slot, starts using it, ticks the
 * draw and releases. collect places a block at POS and uses the collector on it. The assertions
 * read what the harness records: spawned entities, sounds, drops, explosions, stats and the client
 * player's inventory.
 */
package com.example.powerarmormod;

import static com.example.powerarmormod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.NumberFormat;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemsTest {
	final Game game = new Game();

	@Test
	void loadingRegistersEverything() {
		// Counting only the powerarmormod namespace leaves out the minecraft:coal item that Game
		// adds; the 14 matches ModItems' registrations.
		assertEquals(14, ForgeRegistries.ITEMS.entries.keySet().stream().filter(id -> id.namespace().equals("powerarmormod")).count());
		assertInstanceOf(ChargingStationBlock.class, ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse("powerarmormod:charging_station")));
		assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ResourceLocation.parse("powerarmormod:charging_station")));
		// Exactly the two arrow types from ModEntityTypes; the harness registers no other entity
		// types.
		assertEquals(2, ForgeRegistries.ENTITY_TYPES.entries.size());
		// Every registered menu type must have a screen bound to it.
		assertTrue(MenuScreens.SCREENS.keySet().containsAll(ForgeRegistries.MENU_TYPES.entries.values()));
		assertEquals(2, ItemProperties.PROPERTIES.get(ModItems.SIEGE_MECHANICAL_BOW.get()).size());
		// Looking up the renderer for a new LightArrowEntity confirms that one is registered and
		// that its texture is light_arrow.png.
		var renderer = (ArrowRenderer<LightArrowEntity>) Minecraft.m_91087_().m_91290_().m_114382_(new LightArrowEntity(game.level, game.player));
		assertEquals("textures/entity/light_arrow.png", renderer.m_5478_(null).path());
		// 0 is the discriminator that PowerArmorMod gives SyncInventoryPacket.
		assertSame(SyncInventoryPacket.class, PowerArmorMod.CHANNEL.messages.get(0).type());
	}

	/**
	 * Returns the result of the initial use only. The shot comes from releaseUsingItem after ticks
	 * of drawing, so ticks sets the draw length.
	 */
	InteractionResult draw(ItemStack bow, int ticks) {
		game.player.m_150109_().f_35974_.set(0, bow);
		InteractionResult result = bow.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND).result();
		for (int i = 0; i < ticks; i++) {
			game.player.tickUsingItem();
		}
		game.player.releaseUsingItem();
		return result;
	}

	@Test
	void siegeBowShootsAnExplosiveArrowWithEnergy() {
		ItemStack bow = charged(ModItems.SIEGE_MECHANICAL_BOW, 260_000);
		// Starting at 260,000 and ending at 10,000 after one full 20-tick shot means a shot costs
		// 250,000.
		assertEquals(InteractionResult.CONSUME, draw(bow, 20));
		SiegeArrowEntity arrow = (SiegeArrowEntity) game.level.entities.get(0);
		assertTrue(arrow.getPersistentData().m_128471_("SiegeExplosive") && arrow.isCritArrow());
		// m_36789_ on the arrow reads 5.0.
		assertEquals(5.0, arrow.m_36789_());
		assertEquals(10_000, energy(bow));
		assertEquals(List.of(SoundEvents.f_11687_), game.level.sounds);
		assertEquals(1, game.player.stats.get(Stats.f_12982_.m_12902_(ModItems.SIEGE_MECHANICAL_BOW.get())));

		// At 10,000 the bow cannot pay for another shot, so the use fails and no arrow is spawned.
		assertEquals(InteractionResult.FAIL, draw(bow, 20));
		// Calling m_5551_ directly with 72000 - 20, the time a 20-tick draw leaves, still spawns
		// nothing. The energy check therefore also guards the release itself.
		bow.m_41720_().m_5551_(bow, game.level, game.player, 72000 - 20);
		assertEquals(1, game.level.entities.size());
		// Once f_35937_ is set on m_150110_(), the bow fires with 10,000 left and takes nothing. A
		// 10-tick draw gives a non-critical arrow.
		game.player.m_150110_().f_35937_ = true;
		assertEquals(InteractionResult.CONSUME, draw(bow, 10));
		assertFalse(((AbstractArrow) game.level.entities.get(1)).isCritArrow());
		assertEquals(10_000, energy(bow));

		List<Component> tooltip = new ArrayList<>();
		bow.m_41720_().m_7373_(bow, game.level, tooltip, null);
		NumberFormat format = NumberFormat.getInstance();
		// The bow's numbers use the default locale's NumberFormat, so the expected text is built
		// the same way instead of being hard-coded.
		assertEquals("§6Energy: " + format.format(10_000) + " / " + format.format(2_000_000) + " FE", tooltip.get(0).text());
		ItemStack fresh = charged(ModItems.SIEGE_MECHANICAL_BOW, 250_000);
		fresh.getCapability(ForgeCapabilities.ENERGY).ifPresent(e -> e.receiveEnergy(10_000, false));
		// The fresh stack holds 250,000 + 10,000 = 260,000 of 2,000,000, which is 0.13. 13 * 0.13
		// = 1.69 rounds to 2.
		assertEquals(Math.round(13 * 0.13F), bow.m_41720_().m_142158_(fresh));
	}

	@Test
	void onlyTaggedArrowsExplodeOnTheServer() {
		SiegeArrowEntity tagged = new SiegeArrowEntity(game.level, game.player);
		tagged.getPersistentData().m_128379_("SiegeExplosive", true);
		SiegeArrowEntity untagged = new SiegeArrowEntity(game.level, game.player);
		Level client = new Level(true);
		SiegeArrowEntity onClient = new SiegeArrowEntity(ModEntityTypes.SIEGE_LIGHT_ARROW.get(), client);
		onClient.getPersistentData().m_128379_("SiegeExplosive", true);
		// Only the tagged arrow in the server level explodes, with 6.0 and true, and is removed.
		// The untagged arrow and the client level's tagged arrow are left alone.
		for (AbstractArrow arrow : List.of(tagged, untagged, onClient)) {
			MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(arrow));
		}
		assertEquals(List.of(new Level.Explosion(tagged, 6.0F, true, Level.ExplosionInteraction.BLOCK)), game.level.explosions);
		assertTrue(tagged.removed && !untagged.removed && !onClient.removed && client.explosions.isEmpty());
		// Siege arrows, like light arrows, give back an empty stack.
		assertTrue(untagged.m_7941_().m_41619_());
	}

	@Test
	void bowModelsReadTheDrawAndTheMechanicalBowFiresLightArrows() {
		BowItem bow = (BowItem) ModItems.MECHANICAL_BOW.get();
		ItemStack stack = new ItemStack(bow);
		var pull = ItemProperties.PROPERTIES.get(bow).get(ResourceLocation.parse("pull"));
		var pulling = ItemProperties.PROPERTIES.get(bow).get(ResourceLocation.parse("pulling"));
		game.player.m_150109_().f_35974_.set(0, stack);
		assertEquals(0.0F, pull.unclampedCall(stack, game.level, game.player, 0) + pulling.unclampedCall(stack, game.level, game.player, 0));
		game.player.m_6672_(InteractionHand.MAIN_HAND);
		for (int i = 0; i < 10; i++) {
			game.player.tickUsingItem();
		}
		// Ten ticks of use give a pull of 0.5, while pulling is 1.0 because the player is using
		// the bow.
		assertEquals(0.5F, pull.unclampedCall(stack, game.level, game.player, 0));
		assertEquals(1.0F, pulling.unclampedCall(stack, game.level, game.player, 0));
		// Without an entity, pull reads 0.
		assertEquals(0.0F, pull.unclampedCall(stack, game.level, null, 0));

		AbstractArrow arrow = bow.customArrow(new SiegeArrowEntity(game.level, game.player));
		assertSame(game.player, arrow.m_19749_());
		assertTrue(((LightArrowEntity) arrow).m_7941_().m_41619_());
	}

	InteractionResult collect(Level level, Block block, ItemStack collector) {
		level.setBlock(POS, block.defaultBlockState());
		return collector.m_41720_().m_6225_(new UseOnContext(level, game.player, collector, POS));
	}

	@Test
	void resinCollectorTapsStrippedLogsOnly() {
		// The stack of two collectors loses one per tap on a stripped log. The clump goes to slot
		// 0 and a sound plays.
		ItemStack collector = new ItemStack(ModItems.RESIN_COLLECTOR.get(), 2);
		assertEquals(InteractionResult.CONSUME, collect(game.level, STRIPPED_LOG, collector));
		assertSame(ModItems.RESIN_CLUMP.get(), game.player.m_150109_().m_8020_(0).m_41720_());
		assertEquals(1, collector.getCount());
		assertEquals(SoundEvents.f_11770_, game.level.sounds.get(0));
		// With every item slot full of coal, the next clump is dropped at the block instead of
		// being added to the inventory.
		Collections.fill(game.player.m_150109_().f_35974_, new ItemStack(COAL, 64));
		collect(game.level, STRIPPED_LOG, collector);
		assertSame(ModItems.RESIN_CLUMP.get(), game.level.drops.get(0).m_41720_());

		ItemStack another = new ItemStack(ModItems.RESIN_COLLECTOR.get());
		// A plain log returns PASS and uses nothing.
		assertEquals(InteractionResult.PASS, collect(game.level, LOG, another));
		// In a client level the use returns SUCCESS but the collector keeps its count and no drop
		// is added.
		assertEquals(InteractionResult.SUCCESS, collect(new Level(true), STRIPPED_LOG, another));
		assertEquals(1, another.getCount());
		assertEquals(1, game.level.drops.size());
	}

	@Test
	void inventorySyncFillsTheClientPlayer() {
		game.player.m_150109_().m_6836_(0, new ItemStack(COAL, 3));
		// Container index 38 is armor index 2: the 36 item slots come first, then armor from 36.
		game.player.m_150109_().m_6836_(38, charged(ModItems.POWER_ARMOR_CHESTPLATE_MK2, 12_345));
		PowerArmorMod.CHANNEL.send(new SyncInventoryPacket(game.player));
		assertEquals(3, game.clientPlayer.m_150109_().m_8020_(0).getCount());
		ItemStack chestplate = game.clientPlayer.m_150109_().m_36052_(2);
		assertSame(ModItems.POWER_ARMOR_CHESTPLATE_MK2.get(), chestplate.m_41720_());
		assertEquals(12_345, energy(chestplate));
		// The client's chestplate is a separate stack object from the server's.
		assertNotSame(game.player.m_150109_().m_36052_(2), chestplate);
	}
}
