/*
 * Registers the light_arrow and siege_light_arrow entity types. Each is built from its entity's
 * (EntityType, Level) constructor in MobCategory.MISC with m_20699_(0.5F, 0.5F).
 * LightArrowEntity's shooter constructor calls LIGHT_ARROW.get(), so it works only after this
 * register has been filled through the mod event bus.
 */
package com.example.powerarmormod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, PowerArmorMod.MODID);

    public static final RegistryObject<EntityType<LightArrowEntity>> LIGHT_ARROW = ENTITY_TYPES.register("light_arrow",
            () -> EntityType.Builder.<LightArrowEntity>m_20704_(LightArrowEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("light_arrow"));
    public static final RegistryObject<EntityType<SiegeArrowEntity>> SIEGE_LIGHT_ARROW = ENTITY_TYPES.register("siege_light_arrow",
            () -> EntityType.Builder.<SiegeArrowEntity>m_20704_(SiegeArrowEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("siege_light_arrow"));
}
