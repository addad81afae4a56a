// Game stand-in: a block's state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
	/**
	 * The game's BlockState has no such constant.
	 */
	public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).defaultBlockState();
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() { return block; }
	public boolean m_60713_(Block other) { return block == other; }
}
