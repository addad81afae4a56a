// Stand-in for the game: anything that names an item (an item, or a block with its block item).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
