/*
 * Carries a list of a player's inventory stacks and overwrites the receiving client's inventory
 * with it. The player constructor snapshots every slot, toBytes writes a count and then each
 * stack, the buffer constructor reads them back in that order, and handle applies them on the work
 * queue.
 */
package com.example.powerarmormod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SyncInventoryPacket {
    private final NonNullList<ItemStack> items;

    public SyncInventoryPacket(Player player) {
        this.items = NonNullList.m_122779_();
        // Walks every slot index of m_150109_(), empty slots included, so list positions match
        // slot indices.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            this.items.add(player.m_150109_().m_8020_(i));
        }
    }

    public SyncInventoryPacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
        for (int i = 0; i < size; i++) {
            this.items.set(i, buf.m_130267_());
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The count goes first because the reading constructor needs it before the stacks.
        buf.writeInt(this.items.size());
        for (ItemStack stack : this.items) {
            buf.m_130055_(stack);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                Inventory inv = Minecraft.m_91087_().f_91074_.m_150109_();
                // Copies slot by slot up to the smaller size, so surplus entries or slots are left
                // alone. Nothing happens while f_91074_ is null.
                for (int i = 0; i < Math.min(this.items.size(), inv.m_6643_()); i++) {
                    inv.m_6836_(i, this.items.get(i));
                }
            }
        });
        return true;
    }
}
