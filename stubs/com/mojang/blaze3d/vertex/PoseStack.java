// Game renderer stand-in: the transform stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
