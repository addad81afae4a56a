// Game stand-in: the attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22279_ = new Attribute(0.1);
	public static final Attribute f_22283_ = new Attribute(4.0);

	public record Attribute(double defaultValue) { }
}
