// Stand-in for the game: whether tooltips are advanced.
package net.minecraft.world.item;

public interface TooltipFlag {
}
