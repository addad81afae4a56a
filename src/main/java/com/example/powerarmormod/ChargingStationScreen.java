/*
 * Draws the charging station screen entirely from filled rectangles rather than a background
 * texture. It shows a grey panel, two slot frames with placeholder icons, the FE readout, a
 * vertical energy bar and the player inventory grid. The values come from the ChargingStationMenu,
 * whose getEnergyStored and getEnergyProgress drive the text and the bar height.
 */
package com.example.powerarmormod;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ChargingStationScreen extends AbstractContainerScreen<ChargingStationMenu> {

    private static final ResourceLocation EMPTY_ARMOR_SLOT_CHESTPLATE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/item/empty_armor_slot_chestplate.png");
    private static final ResourceLocation EMPTY_SLOT_FIRE = ResourceLocation.fromNamespaceAndPath("powerarmormod", "textures/item/empty_slot_fire.png");

    public ChargingStationScreen(ChargingStationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These are the panel width and height that every position in the background method is
        // measured from.
        this.f_97726_ = 176; 
        this.f_97727_ = 166; 
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97728_ = 12;
        this.f_97729_ = 8;
        this.f_97730_ = 8;
        this.f_97731_ = 72; 
    }


    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Centres the panel; for a 427-wide area, (427 - 176) / 2 gives an x of 125 after integer
        // division.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFC6C6C6);
        // The second fill is inset by 2 pixels on each side, leaving a lighter panel inside a
        // darker border.
        guiGraphics.m_280509_(x + 2, y + 2, x + this.f_97726_ - 2, y + this.f_97727_ - 2, 0xFFDBDBDB);

        // The capacity is written here as fixed text, not read from the menu.
        String feText = "FE: " + this.f_97732_.getEnergyStored() + " / 5M";
        guiGraphics.m_280056_(this.f_96547_, feText, x + 18, y + 24, 4210752, false);

        // Each slot frame is 18x18 with a 16x16 inner square, the same square the placeholder
        // icons fill below.
        guiGraphics.m_280509_(x + 55, y + 52, x + 73, y + 70, 0xFF373737);
        guiGraphics.m_280509_(x + 56, y + 53, x + 72, y + 69, 0xFF8B8B8B);

        guiGraphics.m_280509_(x + 95, y + 52, x + 113, y + 70, 0xFF373737);
        guiGraphics.m_280509_(x + 96, y + 53, x + 112, y + 69, 0xFF8B8B8B);
        
        // --- Draw placeholder images for the slots ---
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // The placeholders are chosen from the menu's slots 0 and 1, the fuel and charge slots,
        // and are drawn only while that slot's stack passes m_41619_().
        if (this.f_97732_.m_38853_(0).m_7993_().m_41619_()) {
            guiGraphics.m_280163_(EMPTY_SLOT_FIRE, x + 56, y + 53, 0f, 0f, 16, 16, 16, 16);
        }
        if (this.f_97732_.m_38853_(1).m_7993_().m_41619_()) {
            guiGraphics.m_280163_(EMPTY_ARMOR_SLOT_CHESTPLATE, x + 96, y + 53, 0f, 0f, 16, 16, 16, 16);
        }

        guiGraphics.m_280509_(x + 144, y + 20, x + 156, y + 70, 0xFF373737);
        guiGraphics.m_280509_(x + 145, y + 21, x + 155, y + 69, 0xFF8B8B8B);
        
        // The inner bar spans y+21 to y+69, which is 48 pixels, and the fill grows upward from
        // y+69; a progress of 24 fills y+45 to y+69.
        int energyHeight = this.f_97732_.getEnergyProgress();
        if (energyHeight > 0) {
            guiGraphics.m_280509_(x + 145, y + 69 - energyHeight, x + 155, y + 69, 0xFF00AA00);
        }

        drawInventoryGrid(guiGraphics, x, y);
    }

    /**
     * The player inventory grid and hotbar, below the panel of both station screens.
     */
    static void drawInventoryGrid(GuiGraphics guiGraphics, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotX = x + 7 + col * 18;
                // Rows sit 18 pixels apart starting at y+83, so the last grid row ends at y+137
                // and the hotbar at y+141 leaves a 4-pixel gap.
                int slotY = y + 83 + row * 18;
                guiGraphics.m_280509_(slotX, slotY, slotX + 18, slotY + 18, 0xFF373737);
                guiGraphics.m_280509_(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF8B8B8B);
            }
        }
        for (int col = 0; col < 9; col++) {
            int slotX = x + 7 + col * 18;
            int slotY = y + 141;
            guiGraphics.m_280509_(slotX, slotY, slotX + 18, slotY + 18, 0xFF373737);
            guiGraphics.m_280509_(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF8B8B8B);
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The order matters: m_280273_ is drawn underneath, super draws the container contents,
        // and m_280072_ runs last so it lands on top.
        this.m_280273_(guiGraphics); 
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
