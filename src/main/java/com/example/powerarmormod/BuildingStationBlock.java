/*
 * The building station block. Using it opens its menu on the server as the charging station's
 * does; the client side only answers success.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BuildingStationBlock extends Block {

    public BuildingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only in the branch where level.m_5776_() is false, and the cast to
        // ServerPlayer on the next line depends on being in that branch.
        if (!level.m_5776_()) {
            // NetworkHooks.openScreen writes pos into the extra data sent with the open request,
            // but BuildingStationMenu's three-argument constructor discards that buffer. The
            // provider's lambda also ignores its player argument p.
            NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                    (windowId, inventory, p) -> new BuildingStationMenu(windowId, inventory),
                    Component.m_237113_("Building Station")
            ), pos);
        }
        // Both sides pass the same m_5776_() value here, so the result follows whichever branch
        // ran above.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
