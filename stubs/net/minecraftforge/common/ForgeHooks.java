// Forge stand-in: the host's fuel table.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
	public static final Map<Item, Integer> FUEL = new HashMap<>();

	public static int getBurnTime(ItemStack stack, RecipeType recipeType) {
		// Reads this table only, with no fuel event.
		return stack.m_41619_() ? 0 : FUEL.getOrDefault(stack.m_41720_(), 0);
	}
}
