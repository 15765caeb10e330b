/*
 * Records a missile launcher's position in the item stack's tag under "LinkedPos" and later passes
 * that position to a TargetingConsoleBlockEntity through addLauncher. m_6225_ acts on the clicked
 * block: a launcher's position is saved, and a console either gets the saved launcher or, when the
 * player is m_6047_, opens ClientModEvents' targeting screen. Any other block falls back to
 * m_7203_, which does the same work after scanning the blocks around the player for the nearest
 * console and the nearest launcher. The tag is the only state carried between the two steps, so a
 * launcher must be saved before a console link can succeed.
 */
package com.example.jerichomod.item;

import com.example.jerichomod.block.MissileLauncherBlock;
import com.example.jerichomod.block.TargetingConsoleBlock;
import com.example.jerichomod.block.entity.TargetingConsoleBlockEntity;
import com.example.jerichomod.client.ClientModEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LinkerItem extends Item {

        public LinkerItem(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            // When f_46443_ is set, only a player who is m_6047_ gets past this line, which is
            // what lets the screen-opening branch further down run under f_46443_.
            if (level.f_46443_ && !player.m_6047_()) return InteractionResultHolder.m_19090_(player.m_21120_(hand));

            ItemStack stack = player.m_21120_(hand);
            BlockPos playerPos = player.m_20183_();

            BlockPos nearestConsole = null;
            // Both searches start with a bound of 100.0, so only positions whose m_123331_ value
            // from playerPos is below 100.0 can be picked. The comparison is strict, so on a tie
            // the first position found in x, then y, then z order from -5 wins.
            double minConsoleDist = 100.0;

            BlockPos nearestLauncher = null;
            double minLauncherDist = 100.0;

            // Scan an 11x11x11 box around the player
            for (int x = -5; x <= 5; x++) {
                for (int y = -5; y <= 5; y++) {
                    for (int z = -5; z <= 5; z++) {
                        // Each of the 11 × 11 × 11 = 1331 offsets is read with m_8055_ on every
                        // use.
                        BlockPos pos = playerPos.m_7918_(x, y, z);
                        BlockState state = level.m_8055_(pos);
                        double dist = pos.m_123331_(playerPos);

                        if (state.m_60734_() instanceof TargetingConsoleBlock) {
                            if (dist < minConsoleDist) {
                                minConsoleDist = dist;
                                nearestConsole = pos;
                            }
                        } else if (state.m_60734_() instanceof MissileLauncherBlock) {
                            if (dist < minLauncherDist) {
                                minLauncherDist = dist;
                                nearestLauncher = pos;
                            }
                        }
                    }
                }
            }

            // If we found a Console nearby
            if (nearestConsole != null) {
                // A m_6047_ player near a console only opens the screen and returns, so this path
                // never links a launcher or changes the tag.
                if (player.m_6047_()) {
                    if (level.f_46443_) ClientModEvents.openTargetingScreen(nearestConsole);
                    return InteractionResultHolder.m_19090_(stack);
                }

                CompoundTag tag = stack.m_41783_();
                // A linker that holds no saved launcher, or a console position without a
                // TargetingConsoleBlockEntity, skips this block and falls through to the
                // launcher-saving branch below. Standing near both machines with an empty linker
                // therefore saves the launcher.
                if (tag != null && tag.m_128441_("LinkedPos")) {
                    BlockPos savedLauncher = NbtUtils.m_129239_(tag.m_128469_("LinkedPos"));
                    BlockEntity be = level.m_7702_(nearestConsole);
                    if (be instanceof TargetingConsoleBlockEntity consoleBe) {
                        // addLauncher's boolean picks the message, and false is reported as an
                        // existing link. Nothing here removes LinkedPos, so the same launcher can
                        // be offered to further consoles.
                        if (consoleBe.addLauncher(savedLauncher)) {
                            player.m_5661_(Component.m_237113_("Successfully linked Launcher to nearby Console!"), true);
                        } else {
                            player.m_5661_(Component.m_237113_("This Launcher is already linked to this Console."), true);
                        }
                        return InteractionResultHolder.m_19090_(stack);
                    }
                }
            }

            // Everything after this writes the tag or messages the player, and runs only when
            // f_46443_ is false.
            if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

            // If we found a Launcher nearby
            if (nearestLauncher != null) {
                CompoundTag tag = stack.m_41784_();
                // Overwrites any earlier LinkedPos, so the linker holds one launcher at a time.
                tag.m_128365_("LinkedPos", NbtUtils.m_129224_(nearestLauncher));
                stack.m_41751_(tag);
                player.m_5661_(Component.m_237113_("Saved nearby launcher! Now right-click near a Targeting Console."), true);
                return InteractionResultHolder.m_19090_(stack);
            }

            // Reached when no launcher is nearby and there is either no console or a console that
            // could not take a saved launcher.
            player.m_5661_(Component.m_237113_("No Launcher or Console found within 5 blocks! Stand closer to the base of the machine."), true);
            return InteractionResultHolder.m_19090_(stack);
        }

        @Override
        public InteractionResult m_6225_(UseOnContext context) {
            Level level = context.m_43725_();
            BlockPos pos = context.m_8083_();
            BlockState state = level.m_8055_(pos);
            Player player = context.m_43723_();
            ItemStack stack = context.m_43722_();

            if (state.m_60734_() instanceof TargetingConsoleBlock) {
                // A null player counts as not m_6047_, so with f_46443_ set only a player who is
                // m_6047_ continues.
                if (level.f_46443_ && (player == null || !player.m_6047_())) return InteractionResult.SUCCESS;

                if (player != null && player.m_6047_()) {
                    if (level.f_46443_) ClientModEvents.openTargetingScreen(pos);
                    return InteractionResult.SUCCESS;
                }

                CompoundTag tag = stack.m_41783_();
                // Without a saved launcher, or without the expected block entity, control leaves
                // this branch and reaches the area-scan fallback at the end.
                if (tag != null && tag.m_128441_("LinkedPos")) {
                    BlockPos savedLauncher = NbtUtils.m_129239_(tag.m_128469_("LinkedPos"));
                    BlockEntity be = level.m_7702_(pos);
                    if (be instanceof TargetingConsoleBlockEntity consoleBe) {
                        if (consoleBe.addLauncher(savedLauncher)) {
                            if (player != null) player.m_5661_(Component.m_237113_("Successfully linked Launcher to Console!"), true);
                        } else {
                            if (player != null) player.m_5661_(Component.m_237113_("This Launcher is already linked to this Console."), true);
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
            }
            else if (state.m_60734_() instanceof MissileLauncherBlock) {
                // Saving the clicked launcher happens only when f_46443_ is false. The client side
                // just reports SUCCESS.
                if (level.f_46443_) return InteractionResult.SUCCESS;

                CompoundTag tag = stack.m_41784_();
                tag.m_128365_("LinkedPos", NbtUtils.m_129224_(pos));
                stack.m_41751_(tag);

                if (player != null) player.m_5661_(Component.m_237113_("Saved launcher position! Now right-click a Targeting Console."), true);
                return InteractionResult.SUCCESS;
            }

            // Fallback to the area scan for any other clicked block
            if (player != null) m_7203_(level, player, context.m_43724_());
            return InteractionResult.SUCCESS;
        }
    }
