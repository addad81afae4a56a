// Game stand-in: the statistics a player counts.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
	public static final StatType<Item> f_12982_ = new StatType<>();

	public static class StatType<T> {
		public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
	}

	public record Stat<T>(StatType<T> type, T value) { }
}
