// Forge stand-in: events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
	private final Player player;

	public PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() { return player; }

	public static class BreakSpeed extends PlayerEvent {
		private float newSpeed;

		/**
		 * Unlike Forge, stores no block state, position or original speed.
		 */
		public BreakSpeed(Player player, float originalSpeed) {
			super(player);
			this.newSpeed = originalSpeed;
		}

		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
	}
}
