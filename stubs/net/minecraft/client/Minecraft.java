// Game client stand-in: its player, screen and entity renderers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public AbstractClientPlayer f_91074_;
	public Screen screen;
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

	public static Minecraft m_91087_() { return INSTANCE; }

	public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

	public void setScreen(Screen screen) {
		this.screen = screen;
		// A null screen throws here and every screen is sized 427 by 240, whereas the game's
		// setScreen treats null as closing the screen and sizes screens to the window's scaled
		// size.
		screen.init(427, 240);
	}
}
