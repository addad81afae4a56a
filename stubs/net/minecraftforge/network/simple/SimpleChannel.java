// Forge stand-in: a channel whose messages cross as bytes (index, then payload) to their handler. No real network.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	public final ResourceLocation name;
	public final Map<Integer, Message<?>> messages = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(index, new Message<>(index, type, encoder, decoder, handler));
	}

	// Encodes the message with its index, then reads the index back and hands the decoded message to its handler.
	@SuppressWarnings("unchecked")
	public <M> void send(M message) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		Message<M> sent = (Message<M>) messages.values().stream().filter(m -> m.type() == message.getClass()).findFirst().orElseThrow();
		sent.encoder().accept(message, buf.writeInt(sent.index()));
		Message<M> received = (Message<M>) messages.get(buf.readInt());
		NetworkEvent.Context context = new NetworkEvent.Context();
		received.handler().accept(received.decoder().apply(buf), () -> context);
	}

	public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }
}
