// Forge stand-in: fired when a projectile hits something.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
	private final Entity projectile;

	public ProjectileImpactEvent(Entity projectile) {
		this.projectile = projectile;
	}

	public Entity getEntity() { return projectile; }
}
