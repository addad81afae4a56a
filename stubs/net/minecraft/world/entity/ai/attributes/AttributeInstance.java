// Game stand-in: an entity's value of one attribute with its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
	/**
	 * The base stays at the attribute's default and no value is computed from the modifiers,
	 * unlike the game, which can change the base and combines the modifiers into a value.
	 */
	public final double base;
	public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(Attributes.Attribute attribute) {
		this.base = attribute.defaultValue();
	}

	public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.id()); }

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.id()); }
}
