// Game stand-in: the volume group of a sound.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
