/*
 * Arrow entity with no behavior of its own: the first constructor takes an explicit entity type,
 * and the second fixes the type to SIEGE_LIGHT_ARROW and records a shooter.
 */
package com.example.powerarmormod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SiegeArrowEntity extends AbstractArrow {
    public SiegeArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public SiegeArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntityTypes.SIEGE_LIGHT_ARROW.get(), shooter, level);
    }

    /**
     * Returns the shared ItemStack.f_41583_ constant instead of an item of its own.
     */
    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
