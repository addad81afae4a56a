/*
 * On any projectile impact, an AbstractArrow whose persistent data holds a true SiegeExplosive
 * flag explodes at its position and is discarded. Both steps happen only where m_5776_ is false,
 * and arrows without the flag and other projectiles are left untouched.
 */
package com.example.powerarmormod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "powerarmormod")
public class SiegeBowEvents {

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Any AbstractArrow qualifies, vanilla ones included, as long as the flag is set on it.
        if (event.getEntity() instanceof AbstractArrow arrow) {
            CompoundTag data = arrow.getPersistentData();
            if (data.m_128471_("SiegeExplosive")) {
                if (!arrow.m_9236_().m_5776_()) {
                    // Block-breaking explosion of power 6.0 that starts fires
                    arrow.m_9236_().m_255391_(
                        arrow,
                        arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(),
                        6.0F,
                        true,
                        Level.ExplosionInteraction.BLOCK
                    );
                    
                    // Discard the arrow after explosion
                    arrow.m_146870_();
                }
            }
        }
    }
}
