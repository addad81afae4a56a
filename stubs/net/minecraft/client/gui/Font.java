// Stand-in for the game: the text font.
package net.minecraft.client.gui;

public class Font {
}
