/*
 * Carries a console position, a target X/Z and a requested missile count. toBytes writes these
 * fields in a fixed order, and the buffer constructor reads them back in the same order. handle
 * queues work that checks the sender and its distance, then walks the console's linked launchers
 * in list order. It spawns one JerichoMissileEntity per missile until the requested count is met
 * or the launchers run out. Each launcher's MISSILES block state is lowered by what it fired, and
 * the sender gets a chat message with the total.
 */
package com.example.jerichomod.network;

import com.example.jerichomod.block.MissileLauncherBlock;
import com.example.jerichomod.block.entity.TargetingConsoleBlockEntity;
import com.example.jerichomod.entity.JerichoMissileEntity;
import com.example.jerichomod.init.BlockInit;
import com.example.jerichomod.init.EntityInit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class LaunchMissilePacket {
        private final BlockPos consolePos;
        private final int targetX;
        private final int targetZ;
        private final int numMissiles;

        public LaunchMissilePacket(BlockPos consolePos, int targetX, int targetZ, int numMissiles) {
            this.consolePos = consolePos;
            this.targetX = targetX;
            this.targetZ = targetZ;
            this.numMissiles = numMissiles;
        }

        /**
         * The read order must match toBytes exactly: the position first, then targetX, targetZ and
         * numMissiles as ints.
         */
        public LaunchMissilePacket(FriendlyByteBuf buf) {
            this.consolePos = buf.m_130135_();
            this.targetX = buf.readInt();
            this.targetZ = buf.readInt();
            this.numMissiles = buf.readInt();
        }

        public void toBytes(FriendlyByteBuf buf) {
            buf.m_130064_(consolePos);
            buf.writeInt(targetX);
            buf.writeInt(targetZ);
            buf.writeInt(numMissiles);
        }

        public boolean handle(Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // The lambda runs later through enqueueWork, while setPacketHandled and return true
            // below happen at once, even when the queued checks later reject the request.
            context.enqueueWork(() -> {
                if (context.getSender() == null) return;
                // The request is dropped without a message when the m_123331_ value between
                // consolePos and the sender's m_20183_ is above 75.0.
                if (consolePos.m_123331_(context.getSender().m_20183_()) > 75.0) return; // Only within the linker's 5-block scan of the console

                ServerLevel level = context.getSender().m_284548_();
                BlockEntity be = level.m_7702_(consolePos);

                if (be instanceof TargetingConsoleBlockEntity consoleBe) {
                    // numMissiles is used as received. A value of zero or below breaks out of the
                    // launcher loop at once, leaves totalFired at 0 and produces the "None of the
                    // linked launchers have missiles" message.
                    int missilesToFire = numMissiles;
                    // The heightmap is queried once at the target column, and every missile is
                    // aimed at groundY + 50.
                    int groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, targetX, targetZ);

                    // Fire from the linked launchers in order until the requested count is reached
                    List<BlockPos> launchers = new ArrayList<>(consoleBe.getLinkedLaunchers());

                    if (launchers.isEmpty()) {
                        context.getSender().m_240418_(Component.m_237113_("Error: No launchers linked to this console! Use the Linker item."), false);
                        return;
                    }

                    int totalFired = 0;

                    for (BlockPos checkPos : launchers) {
                        if (missilesToFire <= 0) break;

                        BlockState state = level.m_8055_(checkPos);
                        // A linked position whose block is no longer BlockInit.MISSILE_LAUNCHER is
                        // skipped, but it stays in the console's list.
                        if (!state.m_60713_(BlockInit.MISSILE_LAUNCHER.get())) continue; // Skip if block isn't there anymore

                        int available = state.m_61143_(MissileLauncherBlock.MISSILES);

                        // Fire as many as this launcher has, until it's empty or our target amount is reached
                        while(available > 0 && missilesToFire > 0) {
                            // Example: a request for 5 with linked launchers holding 3 and 3. The
                            // first fires 3 and is left with 0, with 2 still to fire. The second
                            // fires 2 and keeps 1, and totalFired ends at 5.
                            available--;
                            missilesToFire--;
                            totalFired++;

                            // state is not updated inside the loop, so every missile from one
                            // launcher gets the same spawn point and direction.
                            Vec3 spawn = MissileLauncherBlock.getMissileSpawn(checkPos, state);
                            Vec3 dir = MissileLauncherBlock.getRampDirection(state);

                            JerichoMissileEntity missile = new JerichoMissileEntity(EntityInit.JERICHO_MISSILE.get(), level);
                            missile.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
                            missile.launch(dir, targetX, groundY + 50, targetZ);
                            level.m_7967_(missile);

                            level.m_5594_(null, checkPos, SoundEvents.f_11932_, SoundSource.BLOCKS, 4.0F, 0.5F);
                            level.m_5594_(null, checkPos, SoundEvents.f_11913_, SoundSource.BLOCKS, 2.0F, 0.5F);
                            level.m_8767_(ParticleTypes.f_123777_, checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 1.0, checkPos.m_123343_() + 0.5, 60, 2.0, 0.5, 2.0, 0.02);
                        }

                        // Write the remaining missile count back to this launcher's block state
                        level.m_7731_(checkPos, state.m_61124_(MissileLauncherBlock.MISSILES, available), 3);
                    }

                    // Example: a request for 5 that finds only 3 missiles fires those 3 and sends
                    // the warning with the number 3.
                    if (totalFired == 0) {
                        context.getSender().m_240418_(Component.m_237113_("Error: None of the linked launchers have missiles!"), false);
                    } else if (totalFired < numMissiles) {
                        context.getSender().m_240418_(Component.m_237113_("Warning: Only found enough missiles to launch " + totalFired + "."), false);
                    } else {
                        context.getSender().m_240418_(Component.m_237113_("Successfully launched " + totalFired + " missiles!"), false);
                    }
                } else {
                    // Sent when the block entity at consolePos is not a
                    // TargetingConsoleBlockEntity.
                    context.getSender().m_240418_(Component.m_237113_("Error: Console data missing!"), false);
                }
            });
            context.setPacketHandled(true);
            return true;
        }
    }
