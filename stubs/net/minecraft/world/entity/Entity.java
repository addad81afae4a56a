// Game stand-in: anything in a world.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
	public final EntityType<?> type;
	private final Level level;
	public double x;
	public double y;
	public double z;
	public float xRot;
	public float yRot;
	public boolean removed;
	private int airSupply = 300;
	private final CompoundTag persistentData = new CompoundTag();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level m_9236_() { return level; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	/**
	 * Only sets the flag, whereas the game's discard also records a removal reason and the level
	 * stops ticking and tracking the entity.
	 */
	public void m_146870_() { removed = true; }
	public int m_20146_() { return airSupply; }
	public void m_20301_(int air) { airSupply = air; }
	public int m_6062_() { return 300; }
	public CompoundTag getPersistentData() { return persistentData; }
}
