// Game renderer stand-in: one vertex consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public class MultiBufferSource {
	public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

	public VertexConsumer m_6299_(RenderType type) {
		return buffers.computeIfAbsent(type, VertexConsumer::new);
	}
}
