/*
 * Loads missiles into a MissileLauncherBlock by raising its MISSILES block-state value by one, up
 * to 3. m_6225_ loads the clicked launcher directly and falls back to m_7203_ for any other block.
 * m_7203_ scans an 11 × 11 × 11 box around the player for the nearest launcher with room. Both
 * paths use up one item unless the player is m_7500_, play a sound at the launcher and report the
 * outcome in a message. The count lives only in the block state.
 */
package com.example.jerichomod.item;

import com.example.jerichomod.block.MissileLauncherBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MissileItem extends Item {
    public MissileItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // With f_46443_ set, it returns before scanning, so the block state and the stack change
        // only when it is false.
        if (level.f_46443_) return InteractionResultHolder.m_19090_(player.m_21120_(hand));

        ItemStack stack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();

        BlockPos nearestLauncher = null;
        double minLauncherDist = 100.0;

        for (int x = -5; x <= 5; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos pos = playerPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);

                    // Full launchers are left out during the scan so that a near full one can't
                    // hide a farther one with room. For example, a launcher holding 3 at an
                    // m_123331_ value of 1 is skipped, and one holding 2 at a value of 9 is
                    // chosen.
                    if (state.m_60734_() instanceof MissileLauncherBlock && state.m_61143_(MissileLauncherBlock.MISSILES) < 3) {
                        double dist = pos.m_123331_(playerPos);
                        if (dist < minLauncherDist) {
                            minLauncherDist = dist;
                            nearestLauncher = pos;
                        }
                    }
                }
            }
        }

        if (nearestLauncher != null) {
            BlockState state = level.m_8055_(nearestLauncher);
            int currentMissiles = state.m_61143_(MissileLauncherBlock.MISSILES);
            // Adds one to the MISSILES value read from the chosen position. The scan already
            // guaranteed it was below 3, so the result is at most 3.
            level.m_7731_(nearestLauncher, state.m_61124_(MissileLauncherBlock.MISSILES, currentMissiles + 1), 3);
            level.m_5594_(null, nearestLauncher, SoundEvents.f_12055_, SoundSource.BLOCKS, 1.0F, 0.6F);
            if (!player.m_7500_()) stack.m_41774_(1);
            player.m_5661_(Component.m_237113_("Loaded 1 Missile into nearby Launcher!"), true);
            return InteractionResultHolder.m_19090_(stack);
        }

        player.m_5661_(Component.m_237113_("No empty Missile Launcher found nearby! Stand closer to one."), true);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        if (state.m_60734_() instanceof MissileLauncherBlock) {
            if (level.f_46443_) return InteractionResult.SUCCESS;
            int currentMissiles = state.m_61143_(MissileLauncherBlock.MISSILES);
            // The cap of 3 matches the scan's filter. A full launcher gets a message and no item
            // is used up.
            if (currentMissiles < 3) {
                level.m_7731_(pos, state.m_61124_(MissileLauncherBlock.MISSILES, currentMissiles + 1), 3);
                level.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.BLOCKS, 1.0F, 0.6F);
                if (player != null && !player.m_7500_()) stack.m_41774_(1);
                if (player != null) player.m_5661_(Component.m_237113_("Loaded 1 Missile!"), true);
            } else {
                if (player != null) player.m_5661_(Component.m_237113_("This Launcher is already full!"), true);
            }
            return InteractionResult.SUCCESS;
        }

        // Fallback
        if (player != null) m_7203_(level, player, context.m_43724_());
        return InteractionResult.SUCCESS;
    }
}
