// Game stand-in: the renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	private final PlayerRenderer playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());

	public EntityRenderer<?> m_114382_(Entity entity) {
		// Every Player, server ones included, gets the one PlayerRenderer here, whereas the game
		// picks a renderer only for client players, chosen by their skin model.
		return entity instanceof Player ? playerRenderer : renderers.get(entity.type);
	}
}
