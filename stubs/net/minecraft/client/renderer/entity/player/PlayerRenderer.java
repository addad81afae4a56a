// Game stand-in: draws players with the player model.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.*;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
	/**
	 * One fixed model with only arm and sleeve parts, whereas the game's player renderer builds a
	 * full slim or wide model from the context.
	 */
	private final PlayerModel model = new PlayerModel();

	public PlayerRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	public PlayerModel m_7200_() { return model; }
}
