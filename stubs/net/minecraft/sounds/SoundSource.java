// Stand-in for the game: the volume group of a sound.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
