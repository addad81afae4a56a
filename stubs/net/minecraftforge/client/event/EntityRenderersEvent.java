// Forge stand-in: RegisterRenderers puts each entity type's renderer into the client's dispatcher.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			// Builds the renderer now; Forge only stores the provider for later.
			Minecraft.m_91087_().m_91290_().renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context()));
		}
	}
}
