// Stand-in for Forge: an item handler over a list of stacks.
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

    // Moves what fits into the slot, up to the item's stack size; returns what is left.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack) || !existing.m_41619_() && existing.m_41720_() != stack.m_41720_()) {
            return stack;
        }
        int moved = Math.min(stack.getCount(), stack.m_41720_().maxStackSize - existing.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
        }
        return stack.copyWithCount(stack.getCount() - moved);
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
