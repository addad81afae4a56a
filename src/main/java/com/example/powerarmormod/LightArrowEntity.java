package com.example.powerarmormod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Arrow the mechanical bow fires; the mechanical bows take no ammunition, so it cannot be picked
 * back up as an item.
 */
public class LightArrowEntity extends AbstractArrow {
    public LightArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public LightArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntityTypes.LIGHT_ARROW.get(), shooter, level);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
