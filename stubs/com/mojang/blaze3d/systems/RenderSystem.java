// Game renderer stand-in: shader state.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
	/**
	 * Both setters are empty here; the game keeps the shader and colour for later draws.
	 */
	public static void setShader(Supplier<?> shader) { }

	public static void setShaderColor(float red, float green, float blue, float alpha) { }
}
