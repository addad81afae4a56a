// Stand-in for the game's renderer: the transform stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
