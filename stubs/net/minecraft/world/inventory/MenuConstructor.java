// Game stand-in: makes a server-side menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public interface MenuConstructor {
	AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player);
}
