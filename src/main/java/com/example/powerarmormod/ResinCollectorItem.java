/*
 * Using the item on a RotatedPillarBlock whose m_7705_ string contains "stripped" yields one resin
 * clump and uses up one collector, while any other block passes. The sound, the reward and the
 * consumption happen only where m_5776_ is false, and the returned result is derived from that
 * same flag.
 */
package com.example.powerarmormod;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class ResinCollectorItem extends Item {
    public ResinCollectorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = context.m_43722_();

        // Check if the block is a RotatedPillarBlock whose id marks it as stripped
        if (state.m_60734_() instanceof RotatedPillarBlock && state.m_60734_().m_7705_().contains("stripped")) {
            if (!level.m_5776_()) {
                // Play the collection sound
                level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                
                // Give the player resin
                ItemStack resinResult = new ItemStack(ModItems.RESIN_CLUMP.get());
                // When m_36356_ reports false, the clump is passed to m_36176_ instead.
                if (!context.m_43723_().m_36356_(resinResult)) {
                    context.m_43723_().m_36176_(resinResult, false);
                }

                // Use up one collector
                stack.m_41774_(1);
            }
            // The block itself is left unchanged, so the same stripped block can be used again
            // with the next collector.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // Returning PASS for other blocks lets the normal use handling continue.
        return InteractionResult.PASS;
    }
}
