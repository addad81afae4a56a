/*
 * Draws the building station screen the way ChargingStationScreen draws: a grey panel and the
 * player inventory grid, from filled rectangles.
 */
package com.example.powerarmormod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BuildingStationScreen extends AbstractContainerScreen<BuildingStationMenu> {

    public BuildingStationScreen(BuildingStationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Example: with f_96543_ at 400 and f_97726_ at 176, x = (400 - 176) / 2 = 112; y is found
        // the same way from the other pair of fields.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // This fill shows only as a 2-pixel border, because the lighter fill drawn next is inset
        // by 2 on every side. Swapping the two calls would let this one cover the inner fill.
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFC6C6C6);
        guiGraphics.m_280509_(x + 2, y + 2, x + this.f_97726_ - 2, y + this.f_97727_ - 2, 0xFFDBDBDB);

        // Drawn after both fills so the grid lies on top of them, and from the same x and y so it
        // lines up with the slots that addPlayerInventory places.
        ChargingStationScreen.drawInventoryGrid(guiGraphics, x, y);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // m_280273_ runs before the super call and m_280072_ after it, so the first is drawn
        // beneath the panel and slots and the second over them.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
