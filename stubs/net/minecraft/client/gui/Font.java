// Stand-in for the game: the text font (type only).
package net.minecraft.client.gui;

public class Font {
}
