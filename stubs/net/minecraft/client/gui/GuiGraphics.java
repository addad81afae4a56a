// Game stand-in: paints fills onto an image and keeps the texts and blits it was asked for.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final BufferedImage image;
	public final List<Text> texts = new ArrayList<>();
	public final List<Blit> blits = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(argb, true));
		// Reversed corners give a negative size and draw nothing here, whereas the game's fill
		// swaps them first.
		g.fillRect(x1, y1, x2 - x1, y2 - y1);
		g.dispose();
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		texts.add(new Text(text, x, y));
		// The width is a fixed six pixels per character and the colour and shadow are ignored,
		// unlike the game, which measures the text with the font.
		return x + text.length() * 6;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Only the texture and position are kept; the source area and size are ignored and nothing
		// is painted onto image.
		blits.add(new Blit(texture, x, y));
	}

	public record Text(String text, int x, int y) { }

	public record Blit(ResourceLocation texture, int x, int y) { }
}
