// Forge stand-in: the context a packet handler gets; the stand-in has one thread, so work runs at once.
package net.minecraftforge.network;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	public static class Context {
		public void enqueueWork(Runnable work) {
			work.run();
		}
	}
}
