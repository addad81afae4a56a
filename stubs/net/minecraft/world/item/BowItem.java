// Game stand-in: a bow.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack) { return 72000; }

	// The stand-in has no arrow items, so a plain bow accepts no ammunition.
	public Predicate<ItemStack> m_6437_() { return stack -> false; }

	public static float m_40661_(int ticks) { return Math.min(ticks / 20.0F, 1.0F); }

	public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
