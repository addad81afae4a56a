/*
 * Registers client-side hooks on two event buses. On the mod bus, it ties the building and
 * charging station menus to their screens and gives both mechanical bows the pull and pulling item
 * properties. It also assigns a texture to each of the two arrow entity types. The nested
 * Forge-bus class replaces first-person arm rendering with the armor texture whenever a
 * PowerArmorItem chestplate is worn.
 */
package com.example.powerarmormod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "powerarmormod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * Both textures are used only for the first-person arm, chosen by which chestplate is worn.
     */
    private static final ResourceLocation MK1_ARMOR_TEXTURE = ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/models/armor/power_armor_layer_1.png");
    private static final ResourceLocation MK2_ARMOR_TEXTURE = ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/models/armor/power_armor_mk2_layer_1.png");

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs these registrations on the main client thread rather than the parallel
        // setup thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.BUILDING_STATION_MENU.get(), BuildingStationScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.CHARGING_STATION_MENU.get(), ChargingStationScreen::new);

            ItemProperties.register(ModItems.MECHANICAL_BOW.get(), ResourceLocation.fromNamespaceAndPath("minecraft", "pull"), (stack, level, entity, seed) -> {
                if (entity == null) {
                    return 0.0F;
                }
                // pull is 0 unless the entity is using this exact stack instance (a reference
                // comparison); otherwise it is the difference divided by 20. For example, a
                // difference of 10 gives 0.5, and 20 or more gives 1.0 or above.
                return entity.m_21211_() != stack ? 0.0F : (stack.m_41779_() - entity.m_21212_()) / 20.0F;
            });

            ItemProperties.register(ModItems.MECHANICAL_BOW.get(), ResourceLocation.fromNamespaceAndPath("minecraft", "pulling"), (stack, level, entity, seed) -> {
                // pulling is 1 only while m_6117_() holds and the used stack is this same
                // instance, otherwise 0.
                return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
            });

            // The siege bow gets identical functions, so both bows follow the same 20-tick draw
            // curve.
            ItemProperties.register(ModItems.SIEGE_MECHANICAL_BOW.get(), ResourceLocation.fromNamespaceAndPath("minecraft", "pull"), (stack, level, entity, seed) -> {
                if (entity == null) {
                    return 0.0F;
                }
                return entity.m_21211_() != stack ? 0.0F : (stack.m_41779_() - entity.m_21212_()) / 20.0F;
            });

            ItemProperties.register(ModItems.SIEGE_MECHANICAL_BOW.get(), ResourceLocation.fromNamespaceAndPath("minecraft", "pulling"), (stack, level, entity, seed) -> {
                return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
            });
        });
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each arrow type uses the stock ArrowRenderer and only swaps in its own texture.
        event.registerEntityRenderer(ModEntityTypes.LIGHT_ARROW.get(), context -> new ArrowRenderer<LightArrowEntity>(context) {
            @Override
            public ResourceLocation m_5478_(LightArrowEntity entity) {
                return ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/entity/light_arrow.png");
            }
        });
        event.registerEntityRenderer(ModEntityTypes.SIEGE_LIGHT_ARROW.get(), context -> new ArrowRenderer<SiegeArrowEntity>(context) {
            @Override
            public ResourceLocation m_5478_(SiegeArrowEntity entity) {
                return ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/entity/siege_light_arrow.png");
            }
        });
    }

    @Mod.EventBusSubscriber(modid = "powerarmormod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeClientEvents {

        @SubscribeEvent
        public static void onRenderArm(RenderArmEvent event) {
            AbstractClientPlayer player = event.getPlayer();
            ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);

            if (chestStack.m_41720_() instanceof PowerArmorItem) {
                ResourceLocation textureToUse = MK1_ARMOR_TEXTURE;

                // Any other PowerArmorItem chestplate falls back to the MK1 texture.
                if (chestStack.m_150930_(ModItems.POWER_ARMOR_CHESTPLATE_MK2.get())) {
                    textureToUse = MK2_ARMOR_TEXTURE;
                }

                PoseStack poseStack = event.getPoseStack();
                MultiBufferSource buffer = event.getMultiBufferSource();
                int packedLight = event.getPackedLight();
                HumanoidArm arm = event.getArm();

                // The cast assumes the renderer for an AbstractClientPlayer is a PlayerRenderer.
                PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player);
                
                // One vertex consumer with the chosen armor texture is shared by both parts drawn
                // below.
                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(textureToUse));

                // Each side draws two parts of the player model with the armor texture and the
                // default overlay.
                if (arm == HumanoidArm.RIGHT) {
                    renderer.m_7200_().f_102811_.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
                    renderer.m_7200_().f_103375_.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
                } else {
                    renderer.m_7200_().f_102812_.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
                    renderer.m_7200_().f_103374_.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
                }
                // Cancelling stops the default arm from also being drawn, so only the
                // armor-textured version appears.
                event.setCanceled(true);
            }
        }
    }
}
