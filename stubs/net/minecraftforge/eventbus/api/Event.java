// Forge stand-in: an event.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	/**
	 * Any event can be canceled here; Forge throws for events that are not cancelable.
	 */
	public void setCanceled(boolean canceled) { this.canceled = canceled; }
	public boolean isCanceled() { return canceled; }
}
