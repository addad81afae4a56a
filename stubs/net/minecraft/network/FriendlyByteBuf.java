// Game stand-in: the packet buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
	private final ByteBuf buf;

	public FriendlyByteBuf(ByteBuf buf) {
		this.buf = buf;
	}

	public int readInt() { return buf.readInt(); }
	public FriendlyByteBuf writeInt(int value) { buf.writeInt(value); return this; }

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// Three separate ints, x then y then z, where the game packs the position into one long;
		// m_130135_ reads them back in the same order.
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		// A presence flag, then the whole saved stack as a tag in the format below; the game
		// instead writes the item id and count as numbers and only the stack's tag as NBT.
		buf.writeBoolean(!stack.m_41619_());
		if (!stack.m_41619_()) {
			writeTag(stack.save(new CompoundTag()));
		}
		return this;
	}

	public ItemStack m_130267_() {
		return buf.readBoolean() ? ItemStack.of(readTag()) : ItemStack.f_41583_;
	}

	private void writeString(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length);
		buf.writeBytes(bytes);
	}

	private String readString() {
		return buf.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
	}

	// Each entry is its key, a type byte (0 int, 1 boolean, 2 string, 3 compound) and its value.
	private void writeTag(CompoundTag tag) {
		// The entry count comes first so that readTag knows how many entries to read; this layout
		// is not the game's NBT encoding.
		writeInt(tag.values.size());
		for (Map.Entry<String, Object> entry : tag.values.entrySet()) {
			writeString(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Integer i) { buf.writeByte(0); writeInt(i); }
			else if (value instanceof Boolean b) { buf.writeByte(1); buf.writeBoolean(b); }
			else if (value instanceof String s) { buf.writeByte(2); writeString(s); }
			else { buf.writeByte(3); writeTag((CompoundTag) value); }
		}
	}

	private CompoundTag readTag() {
		CompoundTag tag = new CompoundTag();
		for (int n = readInt(); n > 0; n--) {
			String key = readString();
			// The byte chooses the reader; 3 and any other value read a nested compound, matching
			// writeTag's else branch.
			switch (buf.readByte()) {
				case 0 -> tag.m_128405_(key, readInt());
				case 1 -> tag.m_128379_(key, buf.readBoolean());
				case 2 -> tag.putString(key, readString());
				default -> tag.m_128365_(key, readTag());
			}
		}
		return tag;
	}
}
