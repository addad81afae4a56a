// Stand-in for the game: how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
