// Forge stand-in: an item handler over a list of stacks.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
	protected final NonNullList<ItemStack> stacks;

	public ItemStackHandler(int size) {
		this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	@Override public int getSlots() { return stacks.size(); }
	@Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	@Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	// Puts a valid stack into an empty slot; returns what is left.
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		// Forge merges into a matching stack up to the slot limit and returns the remainder; this
		// stub only fills an empty slot with the whole stack.
		if (stack.m_41619_() || !isItemValid(slot, stack) || !stacks.get(slot).m_41619_()) {
			return stack;
		}
		if (!simulate) {
			setStackInSlot(slot, stack);
		}
		return ItemStack.f_41583_;
	}

	protected void onContentsChanged(int slot) { }

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).m_41619_()) {
				tag.m_128365_("Slot" + i, stacks.get(i).save(new CompoundTag()));
			}
		}
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		for (int i = 0; i < stacks.size(); i++) {
			stacks.set(i, tag.m_128441_("Slot" + i) ? ItemStack.of(tag.m_128469_("Slot" + i)) : ItemStack.f_41583_);
		}
	}
}
