// Game stand-in: the properties a block is made with; the stand-in breaks no blocks by hand.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	public static class Properties {
		public static Properties m_284310_() { return new Properties(); }

		public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
	}
}
