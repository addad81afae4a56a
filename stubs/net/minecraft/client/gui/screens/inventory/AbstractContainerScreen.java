// Game stand-in: a screen over a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97728_ = 8;
	protected int f_97729_ = 6;
	protected int f_97730_ = 8;
	protected int f_97731_;
	protected final T f_97732_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.f_97731_ = f_97727_ - 94;
	}

	protected abstract void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY);

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		m_7286_(graphics, partialTicks, mouseX, mouseY);
		// Unlike the game, no slots or slot items are drawn and no pose translation is used. The
		// labels are placed in screen space from the centred corner, which at 427 by 240 is (125,
		// 37), so the title lands at (133, 43).
		int x = (f_96543_ - f_97726_) / 2;
		int y = (f_96544_ - f_97727_) / 2;
		graphics.m_280056_(f_96547_, f_96539_.text(), x + f_97728_, y + f_97729_, 4210752, false);
		// This label is the fixed word Inventory rather than the player inventory's display name,
		// which the game uses.
		graphics.m_280056_(f_96547_, "Inventory", x + f_97730_, y + f_97731_, 4210752, false);
	}

	// The game draws the hovered slot's tooltip here; the stand-in has no mouse.
	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { }
}
