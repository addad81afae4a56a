// Game stand-in: where a player's use hit a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}
