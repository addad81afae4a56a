// Stand-in for Forge: the host's fuel table, burn ticks by item.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    public static final Map<Item, Integer> FUEL = new HashMap<>();

    public static int getBurnTime(ItemStack stack, RecipeType recipeType) {
        return stack.m_41619_() ? 0 : FUEL.getOrDefault(stack.m_41720_(), 0);
    }
}
