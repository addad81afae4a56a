// Game stand-in: an armor piece of a material for one armor slot.
package net.minecraft.world.item;

public class ArmorItem extends Item {
	protected final ArmorItem.Type f_265916_;
	private final ArmorMaterial material;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties);
		this.material = material;
		this.f_265916_ = type;
	}

	public ArmorMaterial m_40401_() { return material; }

	public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
