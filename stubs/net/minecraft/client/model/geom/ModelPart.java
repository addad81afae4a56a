// Game stand-in: a model part.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

public record ModelPart(String name) {
	public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
		// Only records the name; the game draws the part's cubes and children and skips hidden
		// parts.
		consumer.drawn.add(name);
	}
}
