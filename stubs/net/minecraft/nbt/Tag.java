// Game stand-in: any value an NBT compound can hold.
package net.minecraft.nbt;

public interface Tag {
}
