// Game stand-in: a sound that can be played.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
