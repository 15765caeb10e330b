/*
 * Checks the launch path end to end. The console screen's fields become a LaunchMissilePacket,
 * which waits in the server's work queue until the next tick. The server then fires missiles from
 * the console's linked launchers, first to last, and replies in chat. Tests either press the
 * screen's button through Host commands or call send() to post a packet directly, then inspect
 * printed lines, block states and the level's entity list.
 */
package com.example.jerichomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.jerichomod.block.MissileLauncherBlock;
import com.example.jerichomod.entity.JerichoMissileEntity;
import com.example.jerichomod.network.LaunchMissilePacket;
import com.example.jerichomod.network.PacketHandler;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

class LaunchTest {
    /**
     * The console that Host.linked() places.
     */
    private static final BlockPos CONSOLE = new BlockPos(4, 64, 0);
    /**
     * Where twoLinked() puts the second launcher.
     */
    private static final BlockPos SECOND = new BlockPos(0, 64, 2);

    /**
     * Host.linked() with a second launcher at 0 64 2 facing south, linked after the first, and the
     * console's screen open.
     */
    private static Host twoLinked() {
        Host host = Host.linked();
        // A block is placed by using the block below it, so "use 0 63 2" puts the launcher at 0 64
        // 2; linking it second puts it after the first launcher in the console's order, and the
        // final sneak-use opens the console's screen.
        host.run("at 0 64 0 south", "give missile_launcher", "use 0 63 2", "give linker", "use 0 64 2", "use 4 64 0", "sneak on", "use 4 64 0");
        return host;
    }

    private static String send(Host host, BlockPos console, int missiles) {
        // Skips the screen: target 40 -30 and the given count go straight to the channel, and the
        // single tick lets the server handle them; the returned text is that tick's output.
        PacketHandler.sendToServer(new LaunchMissilePacket(console, 40, -30, missiles));
        return host.run("tick");
    }

    @Test
    void theScreenSendsTheLaunchAndTheServerFiresTheLinkedLaunchersInOrder() {
        Host host = twoLinked();
        // Fields 0, 1 and 2 are X, Z and quantity; the client confirms and closes the screen
        // before the server has done anything.
        assertEquals("[chat] Launch command sent for 4 missiles!\n[screen] closed\n", host.run("type 0 40", "type 1 -30", "type 2 4", "click 0"));
        String fired = host.run("tick");
        // Four missiles take all three from the first launcher before one from the second, leaving
        // it at 2; sound lines are stripped here and counted below.
        assertEquals("[block] 2 64 0 jerichomod:missile_launcher{facing=east,missiles=0}\n[block] 0 64 2 jerichomod:missile_launcher{facing=south,missiles=2}\n"
                + "[chat] Successfully launched 4 missiles!\n", fired.replaceAll("\\[sound].*\n", ""));
        // Two sound lines per missile.
        assertEquals(8, fired.split("\\[sound]").length - 1);
        // At least 60 particles per missile.
        assertTrue(host.main.server.particles >= 4 * 60);
        ServerLevel level = host.main.server.level;
        for (int i = 0; i < 4; i++) {
            // Entities are in firing order: three from the first launcher, then one from the
            // second.
            BlockPos launcher = i < 3 ? new BlockPos(2, 64, 0) : SECOND;
            BlockState state = level.m_8055_(launcher);
            Vec3 ramp = MissileLauncherBlock.getRampDirection(state);
            JerichoMissileEntity missile = (JerichoMissileEntity) level.entities.get(i);
            // Each missile has already moved away from its launcher's spawn point exactly along
            // the ramp direction, and its heading equals that direction, within 1e-6 in squared
            // length.
            Vec3 moved = missile.m_20182_().m_82546_(MissileLauncherBlock.getMissileSpawn(launcher, state));
            assertEquals(0, moved.m_82541_().m_82546_(ramp).m_82556_(), 1e-6);
            assertEquals(0, missile.getDir().m_82546_(ramp).m_82556_(), 1e-6);
        }
    }

    @Test
    void anInvalidFieldSendsNothingAndACountBelowOneSendsOne() {
        Host host = twoLinked();
        // An empty quantity field, and then a non-integer X, each give the error and leave the
        // screen open with nothing queued.
        assertEquals("[chat] ERROR: Invalid inputs!\n[chat] ERROR: Invalid inputs!\n", host.run("type 2", "click 0", "type 2 2", "type 0 4.5", "click 0"));
        assertTrue(host.main.server.work.isEmpty());
        assertNotNull(Minecraft.m_91087_().screen);
        // A quantity of -3 is raised to 1.
        assertEquals("[chat] Launch command sent for 1 missiles!\n[screen] closed\n", host.run("type 0 40", "type 2 -3", "click 0"));
        assertTrue(host.run("tick").endsWith("[chat] Successfully launched 1 missiles!\n"));
    }

    @Test
    void theLaunchMessageTravelsThroughTheChannelToTheNextServerTick() {
        Host host = Host.linked();
        // Sending only queues the message; the level stays empty until the tick runs.
        PacketHandler.sendToServer(new LaunchMissilePacket(CONSOLE, 40, -30, 1));
        assertTrue(host.main.server.level.entities.isEmpty());
        assertTrue(host.run("tick").endsWith("[chat] Successfully launched 1 missiles!\n"));
        // The saved missile records the target it was given.
        CompoundTag missile = host.main.server.level.entities.get(0).save();
        assertEquals(40, missile.m_128459_("TargetX"));
        assertEquals(-30, missile.m_128459_("TargetZ"));
        // With the player moved to 40 64 0, a second launch message still leaves one entity in the
        // level.
        host.run("at 40 64 0 east");
        send(host, CONSOLE, 1);
        assertEquals(1, host.main.server.level.entities.size());
        // The channel refuses an object that is not a registered message type.
        assertThrows(IllegalArgumentException.class, () -> PacketHandler.sendToServer("launch"));
    }

    @Test
    void theServerAnswersWhatItCouldNotFire() {
        Host host = twoLinked();
        // Eight are asked for but the two launchers hold six, so the server fires six and warns.
        assertTrue(send(host, CONSOLE, 8).endsWith("[chat] Warning: Only found enough missiles to launch 6.\n"));
        // All six are gone, so a further request fires nothing.
        assertTrue(send(host, CONSOLE, 1).endsWith("[chat] Error: None of the linked launchers have missiles!\n"));
        ServerLevel level = host.main.server.level;
        // With the first launcher broken and the second given one missile, the launch still
        // succeeds, so a missing launcher is passed over.
        level.m_7731_(new BlockPos(2, 64, 0), Blocks.AIR.m_49966_(), 3);
        level.m_7731_(SECOND, level.m_8055_(SECOND).m_61124_(MissileLauncherBlock.MISSILES, 1), 3);
        assertTrue(send(host, CONSOLE, 1).endsWith("[chat] Successfully launched 1 missiles!\n"));
        host.run("give targeting_console", "use 8 63 0");
        // A console never linked to anything.
        assertTrue(send(host, new BlockPos(8, 64, 0), 1).endsWith("[chat] Error: No launchers linked to this console! Use the Linker item.\n"));
        level.m_7731_(CONSOLE, Blocks.AIR.m_49966_(), 3);
        // Removing the console block removes its block entity, which is where the server looks for
        // the links.
        assertTrue(send(host, CONSOLE, 1).endsWith("[chat] Error: Console data missing!\n"));
    }

    @Test
    void aLauncherEmptiedByALaunchReloads() {
        Host host = Host.linked();
        // Launching three empties the launcher; then, not sneaking, using a missile on it loads
        // one back.
        host.run("sneak on", "use 4 64 0", "type 2 3", "click 0", "tick", "sneak off", "give missile");
        assertTrue(host.run("use 2 64 0").startsWith("[block] 2 64 0 jerichomod:missile_launcher{facing=east,missiles=1}\n"));
    }
}
