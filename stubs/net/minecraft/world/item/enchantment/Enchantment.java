// Stand-in for the game: an enchantment (type only).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
