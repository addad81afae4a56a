// Forge stand-in: numbered item slots that accept or refuse stacks.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();
	ItemStack getStackInSlot(int slot);
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
	boolean isItemValid(int slot, ItemStack stack);
}
