// Game stand-in: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11687_ = new SoundEvent("arrow_shoot");
	public static final SoundEvent f_11770_ = new SoundEvent("f_11770_");
	public static final SoundEvent f_271165_ = new SoundEvent("armor_equip_generic");
}
