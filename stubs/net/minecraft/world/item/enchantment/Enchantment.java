// Game stand-in: an enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
