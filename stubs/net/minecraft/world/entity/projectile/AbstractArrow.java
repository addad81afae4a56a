// Game stand-in: an arrow with an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
	private Entity owner;
	private boolean crit;
	private double baseDamage = 2.0;
	public float speed;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		this.owner = shooter;
		this.x = shooter.m_20185_();
		this.y = shooter.m_20186_();
		this.z = shooter.m_20189_();
	}

	protected abstract ItemStack m_7941_();

	/**
	 * Only stores the rotations and speed; the game turns them and inaccuracy into a velocity,
	 * which is never set here.
	 */
	public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
		this.xRot = xRot;
		this.yRot = yRot;
		this.speed = speed;
	}

	public void m_36762_(boolean crit) { this.crit = crit; }
	public boolean isCritArrow() { return crit; }
	public void m_36781_(double damage) { this.baseDamage = damage; }
	public double m_36789_() { return baseDamage; }
	public Entity m_19749_() { return owner; }
}
