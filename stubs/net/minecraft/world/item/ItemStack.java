// Game stand-in: a stack of one item with a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;
	private ICapabilityProvider capabilities;
	private boolean capabilitiesBuilt;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean m_41619_() { return item == null || count <= 0; }
	/**
	 * Null when the stack is empty, where the game returns the air item.
	 */
	public Item m_41720_() { return m_41619_() ? null : item; }
	public int getCount() { return m_41619_() ? 0 : count; }
	public void m_41774_(int amount) { count -= amount; }
	public ItemStack getCraftingRemainingItem() { return m_41619_() || item.craftRemainder == null ? f_41583_ : new ItemStack(item.craftRemainder); }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public int m_41779_() { return item.m_8105_(this); }
	public boolean m_41782_() { return tag != null; }
	public CompoundTag m_41783_() { return tag; }

	public CompoundTag m_41784_() {
		if (tag == null) {
			tag = new CompoundTag();
		}
		return tag;
	}

	// Built once per stack from its item and asked with no side.
	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		if (!capabilitiesBuilt && item != null) {
			capabilities = item.initCapabilities(this, null);
			capabilitiesBuilt = true;
		}
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, null);
	}

	public CompoundTag save(CompoundTag out) {
		out.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
		// Stored as an int; the game writes the count as a byte.
		out.m_128405_("Count", count);
		if (tag != null) {
			out.m_128365_("tag", tag.copy());
		}
		return out;
	}

	public static ItemStack of(CompoundTag in) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(in.getString("id"))), in.m_128451_("Count"));
		if (in.m_128441_("tag")) {
			stack.tag = in.m_128469_("tag").copy();
		}
		return stack;
	}
}
