// Game stand-in: the arm and sleeve parts of the player model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class PlayerModel {
	public final ModelPart f_102811_ = new ModelPart("right_arm");
	public final ModelPart f_102812_ = new ModelPart("left_arm");
	public final ModelPart f_103375_ = new ModelPart("right_sleeve");
	public final ModelPart f_103374_ = new ModelPart("left_sleeve");
}
