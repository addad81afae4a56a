// Stand-in for the game's renderer: the stand-in has no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() { return null; }
}
