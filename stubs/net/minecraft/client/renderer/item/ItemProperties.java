// Game stand-in: the properties that item models read.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemProperties {
	public static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new LinkedHashMap<>();

	public static void register(Item item, ResourceLocation name, PropertyFunction function) {
		PROPERTIES.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(name, function);
	}

	public interface PropertyFunction {
		/**
		 * Values come back as computed, whereas the game's clamped property functions bound each
		 * reading to 0 through 1.
		 */
		float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
	}
}
