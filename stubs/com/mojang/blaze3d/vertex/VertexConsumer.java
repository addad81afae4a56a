// Game renderer stand-in: a buffer of one render type.
package com.mojang.blaze3d.vertex;

import java.util.*;
import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
	public final RenderType renderType;
	public final List<String> drawn = new ArrayList<>();

	public VertexConsumer(RenderType renderType) {
		this.renderType = renderType;
	}
}
