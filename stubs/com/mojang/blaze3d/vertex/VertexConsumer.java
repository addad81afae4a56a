// Stand-in for the game's renderer: a buffer of one render type, recording the model parts drawn into it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    public final RenderType renderType;
    public final List<String> drawn = new ArrayList<>();

    public VertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }
}
