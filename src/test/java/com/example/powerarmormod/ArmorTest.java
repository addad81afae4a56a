/*
 * Checks power armor against the Game harness on a fresh Game per test. It covers what one
 * inventory tick does to attribute modifiers, air, effects and chestplate energy, as well as
 * energy storage and the tooltip. It also covers break speed through the Forge event bus and
 * first-person arm rendering. wearMk1 and wearMk2 fill all four armor slots but charge only the
 * chestplate, so in these tests a suit's energy is the chestplate's.
 */
package com.example.powerarmormod;

import static com.example.powerarmormod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class ArmorTest {
	final Game game = new Game();
	final Player player = game.player;

	void wearMk1(int energy) {
		wear(player, stack(ModItems.POWER_ARMOR_BOOTS), stack(ModItems.POWER_ARMOR_LEGGINGS),
				charged(ModItems.POWER_ARMOR_CHESTPLATE, energy), stack(ModItems.POWER_ARMOR_HELMET));
	}

	void wearMk2(int energy) {
		wear(player, stack(ModItems.POWER_ARMOR_BOOTS_MK2), stack(ModItems.POWER_ARMOR_LEGGINGS_MK2),
				charged(ModItems.POWER_ARMOR_CHESTPLATE_MK2, energy), stack(ModItems.POWER_ARMOR_HELMET_MK2));
	}

	/** The names of the speed modifiers, then of the attack speed modifiers, after one tick. */
	String tick() {
		tickInventory(player);
		// Sorting by base fixes the order in which the two attributes print. Modifier names are
		// joined with commas and attributes with "|", so "|" alone means two attributes that carry
		// no modifiers.
		return player.attributes.values().stream().sorted(Comparator.comparing(a -> a.base))
				.map(a -> a.modifiers.values().stream().map(AttributeModifier::name).collect(Collectors.joining(",")))
				.collect(Collectors.joining("|"));
	}

	@Test
	void chargedFullSetGivesBonusesAndDrainsEnergy() {
		wearMk1(1000);
		player.m_150109_().f_150071_.set(0, stack(ModItems.POWER_ARMOR_CHESTPLATE));
		// Lowering air to 10 and adding poison lets one tick show that the charged Mk1 suit
		// restores air to 300 and clears effects.
		player.m_20301_(10);
		player.effects.add("poison");
		assertEquals("Power Armor Mk1 Speed|", tick());
		assertEquals(300, player.m_20146_());
		assertTrue(player.effects.isEmpty());
		// One tick costs the chestplate 7 energy: 1000 becomes 993.
		assertEquals(993, energy(player.m_150109_().m_36052_(2)));
		// Switching to Mk2 and back checks that the previous tier's modifiers are removed rather
		// than left beside the new ones.
		wearMk2(1000);
		assertEquals("Power Armor Mk2 Speed|Power Armor Mk2 Attack Speed", tick());
		wearMk1(1000);
		assertEquals("Power Armor Mk1 Speed|", tick());
	}

	@Test
	void emptyIncompleteOrUnwornSuitsGiveDebuffsAndNothingWornClearsAll() {
		String debuffs = "Power Armor Uncharged Slowness|Power Armor Uncharged Weakness";
		wearMk1(0);
		assertEquals(debuffs, tick());
		wearMk2(1000);
		// Armor index 3 is the helmet in wear's order, so a charged Mk2 suit missing only its
		// helmet still gives the debuffs.
		player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
		assertEquals(debuffs, tick());
		wearMk1(1000);
		// The charged chestplate moves from armor index 2 into f_35974_ index 0. It is still
		// carried, but not worn, and the debuffs remain.
		player.m_150109_().f_35974_.set(0, player.m_150109_().m_36052_(2));
		player.m_150109_().f_35975_.set(2, ItemStack.f_41583_);
		assertEquals(debuffs, tick());
		// With every armor slot empty, both attributes lose all modifiers.
		Collections.fill(player.m_150109_().f_35975_, ItemStack.f_41583_);
		assertEquals("|", tick());
	}

	@Test
	void chestplatesHoldEnergyAndShowIt() {
		ItemStack mk1 = charged(ModItems.POWER_ARMOR_CHESTPLATE, 250_000);
		ItemStack mk2 = charged(ModItems.POWER_ARMOR_CHESTPLATE_MK2, 995_000);
		mk2.getCapability(ForgeCapabilities.ENERGY).ifPresent(e -> e.receiveEnergy(10_000, false));
		// Mk1 at 250,000 of 500,000 gives Math.round(13 * 0.5) = Math.round(6.5) = 7.
		assertEquals(7, mk1.m_41720_().m_142158_(mk1));
		// The Mk2 chestplate at 995,000 accepts only 5,000 of the 10,000 offered, so it stops at
		// 1,000,000.
		assertEquals(1_000_000, energy(mk2));
		List<Component> tooltip = new ArrayList<>();
		mk1.m_41720_().m_7373_(mk1, game.level, tooltip, null);
		// Unlike the siege bow's tooltip in ItemsTest, the chestplate prints its numbers without
		// digit grouping.
		assertEquals("§aEnergy: 250000 / 500000 FE", tooltip.get(0).text());
		ItemStack helmet = stack(ModItems.POWER_ARMOR_HELMET);
		assertTrue(mk1.m_41720_().m_142522_(mk1) && !helmet.m_41720_().m_142522_(helmet));
		// A helmet has no energy capability, so energy() falls back to -1.
		assertEquals(-1, energy(helmet));
	}

	/**
	 * Every event starts from 4.0. Charged Mk1 ends at 6.0, charged Mk2 at 8.0, uncharged Mk2 at
	 * 2.0, and a broken suit stays at 4.0.
	 */
	float breakSpeed() {
		PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, 4.0F);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getNewSpeed();
	}

	@Test
	void miningSpeedFollowsTheSuitAndItsCharge() {
		wearMk1(100);
		assertEquals(6.0F, breakSpeed());
		wearMk2(100);
		assertEquals(8.0F, breakSpeed());
		wearMk2(0);
		assertEquals(2.0F, breakSpeed());
		// Mk1 boots in an uncharged Mk2 suit break the set, so the speed is left at the starting
		// 4.0.
		player.m_150109_().f_35975_.set(0, stack(ModItems.POWER_ARMOR_BOOTS));
		assertEquals(4.0F, breakSpeed());
	}

	/** Draws one first-person arm with the given chestplate worn; what was drawn, or null when the default arm stays. */
	VertexConsumer arm(ItemStack chestplate, HumanoidArm side) {
		// Arm rendering reads the client player, not the server player that the tick tests use.
		game.clientPlayer.m_150109_().f_35975_.set(2, chestplate);
		MultiBufferSource buffers = new MultiBufferSource();
		// The handler cancels the event only when it draws the arm itself. The next assertion ties
		// cancellation to exactly one buffer being requested.
		boolean canceled = MinecraftForge.EVENT_BUS.post(new RenderArmEvent(new PoseStack(), buffers, 15, game.clientPlayer, side));
		assertEquals(canceled, buffers.buffers.size() == 1);
		return canceled ? buffers.buffers.values().iterator().next() : null;
	}

	@Test
	void firstPersonArmWearsTheArmorTexture() {
		VertexConsumer right = arm(stack(ModItems.POWER_ARMOR_CHESTPLATE_MK2), HumanoidArm.RIGHT);
		// The texture path comes from the material's name: power_armor_mk2 gives
		// power_armor_mk2_layer_1.png.
		assertEquals("textures/models/armor/power_armor_mk2_layer_1.png", right.renderType.texture().path());
		assertEquals(List.of("right_arm", "right_sleeve"), right.drawn);
		VertexConsumer left = arm(stack(ModItems.POWER_ARMOR_CHESTPLATE), HumanoidArm.LEFT);
		assertEquals("textures/models/armor/power_armor_layer_1.png", left.renderType.texture().path());
		assertEquals(List.of("left_arm", "left_sleeve"), left.drawn);
		// With no chestplate the event stays uncancelled, so the default arm is drawn.
		assertNull(arm(ItemStack.f_41583_, HumanoidArm.LEFT));
	}
}
