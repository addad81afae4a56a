// Game stand-in: a menu's slots and synced data values.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final MenuType<?> menuType;
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	public final List<ContainerData> dataSlots = new ArrayList<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	/**
	 * Only appends the slot; the game's method also records each slot's index in the menu.
	 */
	protected Slot m_38897_(Slot slot) {
		slots.add(slot);
		return slot;
	}

	protected void m_38884_(ContainerData data) { dataSlots.add(data); }

	public Slot m_38853_(int index) { return slots.get(index); }

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);
}
