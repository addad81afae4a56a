// Game stand-in: a player using a stack on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record UseOnContext(Level level, Player player, ItemStack stack, BlockPos pos) {
	public Level m_43725_() { return level; }
	public BlockPos m_8083_() { return pos; }
	public ItemStack m_43722_() { return stack; }
	public Player m_43723_() { return player; }
}
