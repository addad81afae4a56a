// Stand-in for the game's renderer: shader state, which the stand-in does not draw with.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void setShader(Supplier<?> shader) { }

    public static void setShaderColor(float red, float green, float blue, float alpha) { }
}
