// Game stand-in: an NBT compound.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	public final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128405_(String key, int value) { values.put(key, value); }
	/**
	 * Only an Integer counts here, so a key set by the boolean setter reads as 0; the game stores
	 * booleans as bytes and reads any numeric tag as an int.
	 */
	public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	/**
	 * Likewise, an int stored under the key reads as false here, where the game reads any nonzero
	 * number as true.
	 */
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
	public void m_128365_(String key, Tag value) { values.put(key, value); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void putString(String key, String value) { values.put(key, value); }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag c ? c.copy() : value));
		return copy;
	}
}
