// Game stand-in: an item type with the overridable behaviour the mod's items use.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item implements ItemLike {
	final Item craftRemainder;

	public Item(Item.Properties properties) {
		craftRemainder = properties.craftRemainder;
	}

	@Override
	public Item asItem() { return this; }

	/**
	 * Always false; the game shows the bar on a damaged stack.
	 */
	public boolean m_142522_(ItemStack stack) { return false; }
	public int m_142158_(ItemStack stack) { return 0; }
	public int m_142159_(ItemStack stack) { return 0; }
	public boolean m_41465_() { return false; }
	/**
	 * Always false; the game lets an item that stacks to one and can be damaged be enchanted.
	 */
	public boolean m_8120_(ItemStack stack) { return false; }
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
	public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
	public int m_8105_(ItemStack stack) { return 0; }
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
	/**
	 * Allows every enchantment; Forge asks the enchantment's category about the item.
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return true; }
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

	public static class Properties {
		private Item craftRemainder;

		public Properties m_41495_(Item craftRemainder) {
			this.craftRemainder = craftRemainder;
			return this;
		}

		// The stand-in never merges stacks, so it keeps no stack size.
		public Properties m_41487_(int maxStackSize) {
			return this;
		}
	}
}
