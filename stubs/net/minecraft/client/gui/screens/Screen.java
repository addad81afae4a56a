// Game stand-in: a screen of a given size and title.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
	public int f_96543_;
	public int f_96544_;
	public final Font f_96547_ = new Font();
	protected final Component f_96539_;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public void init(int width, int height) {
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_7856_();
	}

	protected void m_7856_() { }

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { }

	// Darkens the world behind the screen.
	public void m_280273_(GuiGraphics graphics) {
		graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
	}
}
