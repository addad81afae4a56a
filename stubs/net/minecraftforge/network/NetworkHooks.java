// Forge stand-in: opens a menu on the server and its screen on the client, as one machine; data values cross as shorts.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int nextContainerId;

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		// Forge takes the id from the player's own counter, which wraps at 100; this one grows
		// across all players.
		int id = ++nextContainerId;
		AbstractContainerMenu server = provider.m_7208_(id, player.m_150109_(), player);
		player.containerMenu = server;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraData.m_130064_(pos);
		Minecraft minecraft = Minecraft.m_91087_();
		Player clientPlayer = minecraft.f_91074_;
		AbstractContainerMenu client = server.menuType.create(id, clientPlayer.m_150109_(), extraData);
		for (int d = 0; d < server.dataSlots.size(); d++) {
			for (int i = 0; i < server.dataSlots.get(d).m_6499_(); i++) {
				client.dataSlots.get(d).m_8050_(i, (short) server.dataSlots.get(d).m_6413_(i));
			}
		}
		clientPlayer.containerMenu = client;
		minecraft.setScreen(MenuScreens.create(server.menuType, client, clientPlayer.m_150109_(), provider.m_5446_()));
	}
}
