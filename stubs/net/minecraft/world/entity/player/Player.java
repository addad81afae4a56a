// Game stand-in: a player with an inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.stream.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final Map<Stats.Stat<?>, Integer> stats = new HashMap<>();
	public AbstractContainerMenu containerMenu;

	public Player(Level level) {
		super(null, level);
		attributes.put(Attributes.f_22279_, new AttributeInstance(Attributes.f_22279_));
		attributes.put(Attributes.f_22283_, new AttributeInstance(Attributes.f_22283_));
	}

	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.f_35974_.get(inventory.selected);
			case OFFHAND -> inventory.f_150071_.get(0);
			default -> inventory.f_35975_.get(slot.index);
		};
	}

	// Puts the stack in the first empty main slot; false when there is none.
	public boolean m_36356_(ItemStack stack) {
		int slot = IntStream.range(0, 36).filter(i -> inventory.f_35974_.get(i).m_41619_()).findFirst().orElse(-1);
		if (slot >= 0) {
			inventory.f_35974_.set(slot, stack);
		}
		return slot >= 0;
	}

	public void m_36176_(ItemStack stack, boolean includeThrowerName) {
		m_9236_().drop(stack);
	}

	public void m_36246_(Stats.Stat<?> stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	// The ammunition the weapon accepts: held in a hand first, then anywhere in the inventory.
	public static class Abilities {
		public boolean f_35937_;
	}
}
