// Game stand-in: an entity with attributes.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public final Map<Attributes.Attribute, AttributeInstance> attributes = new HashMap<>();
	public final Set<String> effects = new HashSet<>();
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	/**
	 * The map starts empty, so this returns null until an instance is put in; the game fills a
	 * living entity's attributes from its type's defaults.
	 */
	public AttributeInstance m_21051_(Attributes.Attribute attribute) { return attributes.get(attribute); }

	public boolean m_21219_() {
		boolean hadEffects = !effects.isEmpty();
		effects.clear();
		return hadEffects;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }

	public void m_6672_(InteractionHand hand) {
		useItem = m_21120_(hand);
		useItemRemaining = useItem.m_41779_();
	}

	public ItemStack m_21211_() { return useItem; }
	public int m_21212_() { return useItemRemaining; }
	public boolean m_6117_() { return !useItem.m_41619_(); }

	/**
	 * Only counts down; the game also lets the item act each tick and ends the use when the count
	 * runs out.
	 */
	public void tickUsingItem() { useItemRemaining--; }

	public void releaseUsingItem() {
		ItemStack used = useItem;
		// The use item is cleared before the item's release call, so m_21211_ is already empty
		// inside that call; the game clears it only after the item has been told.
		useItem = ItemStack.f_41583_;
		if (!used.m_41619_()) {
			used.m_41720_().m_5551_(used, m_9236_(), this, useItemRemaining);
		}
	}
}
