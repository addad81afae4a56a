// Game stand-in: a world that holds block states and block entities by position, and the
// entities added, sounds played, explosions and dropped stacks, all readable. No physics.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	public final boolean f_46443_;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<ItemStack> drops = new ArrayList<>();
	private final RandomSource random = new RandomSource();

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() { return f_46443_; }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public RandomSource m_213780_() { return random; }

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	/**
	 * Only records the call; the game's explosion also breaks blocks and hurts entities.
	 */
	public void m_255391_(Entity source, double x, double y, double z, float power, boolean fire, Level.ExplosionInteraction interaction) {
		explosions.add(new Explosion(source, power, fire, interaction));
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		// Unlike the game, there are no update flags and no neighbour updates, and an EntityBlock
		// gets its block entity at once.
		if (state.m_60734_() instanceof EntityBlock block) {
			blockEntities.put(pos, block.m_142194_(pos, state));
		}
	}

	public void removeBlock(BlockPos pos) {
		BlockState old = m_8055_(pos);
		old.m_60734_().m_6810_(old, this, pos, BlockState.AIR, false);
		blocks.remove(pos);
		BlockEntity entity = blockEntities.remove(pos);
		if (entity != null) {
			entity.invalidateCaps();
		}
	}

	public void drop(ItemStack stack) {
		if (!stack.m_41619_()) {
			drops.add(stack);
		}
	}

	// One game tick of every block entity whose block gives a ticker.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Map.Entry<BlockPos, BlockEntity> entry : Map.copyOf(blockEntities).entrySet()) {
			BlockState state = m_8055_(entry.getKey());
			if (state.m_60734_() instanceof EntityBlock block) {
				BlockEntityTicker ticker = block.m_142354_(this, state, entry.getValue().type);
				if (ticker != null) {
					ticker.m_155252_(this, entry.getKey(), state, entry.getValue());
				}
			}
		}
	}

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

	public record Explosion(Entity source, float power, boolean fire, ExplosionInteraction interaction) { }
}
