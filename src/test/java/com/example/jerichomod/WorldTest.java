/*
 * Checks the mod's blocks and items in the world through Host commands: placing launchers and the
 * console, loading missiles, linking launchers to consoles with the linker, keeping links across a
 * save, and opening the console screen. setMissiles writes a launcher's MISSILES property directly
 * to set up a case. Each use command runs the client side first, then the server side.
 */
package com.example.jerichomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.jerichomod.block.MissileLauncherBlock;
import com.example.jerichomod.block.entity.TargetingConsoleBlockEntity;
import com.example.jerichomod.init.ItemInit;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.context.UseOnContext;

class WorldTest {
    private static final BlockPos LAUNCHER = new BlockPos(2, 64, 0);
    private static final BlockPos CONSOLE = new BlockPos(4, 64, 0);

    /**
     * Sets the count of the launcher at 2 64 0 directly, bypassing items, so a test can start from
     * a partly loaded or empty launcher.
     */
    private static void setMissiles(Host host, int missiles) {
        ServerLevel level = host.main.server.level;
        level.m_7731_(LAUNCHER, level.m_8055_(LAUNCHER).m_61124_(MissileLauncherBlock.MISSILES, missiles), 3);
    }

    @Test
    void placingALauncherFacesThePlayerAndStartsFull() {
        Host host = new Host();
        // Using the block at y 63 places on top at y 64. Each launcher faces the way the player
        // faces and starts with three missiles, and the two placements use up the stack of two.
        String printed = host.run("give missile_launcher 2", "at 0 64 0 east", "use 2 63 0", "at 0 64 0 west", "use 6 63 0", "look");
        assertTrue(printed.startsWith("[block] 2 64 0 jerichomod:missile_launcher{facing=east,missiles=3}\n"
                + "[block] 6 64 0 jerichomod:missile_launcher{facing=west,missiles=3}\n[hand] empty\n"), printed);
        host.run("give targeting_console", "use 4 63 0");
        // Placing the console creates its block entity.
        assertInstanceOf(TargetingConsoleBlockEntity.class, host.main.server.level.m_7702_(CONSOLE));
    }

    @Test
    void aMissileReloadsALauncherThatIsNotFull() {
        Host host = Host.linked();
        setMissiles(host, 1);
        // One missile used on a launcher holding one raises it to two and leaves two in hand;
        // look's output from [particles] on is cut off.
        assertEquals("[block] 2 64 0 jerichomod:missile_launcher{facing=east,missiles=2}\n[sound] 2 64 0\n[hand] 2 jerichomod:missile\n",
                host.run("give missile 3", "use 2 64 0", "look").split("\\[particles")[0]);
        // In creative mode loading does not use up the missile: the hand still holds two.
        assertTrue(host.run("mode creative", "use 2 64 0", "look").contains("missiles=3}\n[sound] 2 64 0\n[hand] 2 jerichomod:missile"));
        assertEquals("[actionbar] This Launcher is already full!\n", host.run("use 2 64 0"));
        setMissiles(host, 2);
        // Sneaking with an item skips the block's own use, so the missile's use-on-block path
        // loads the launcher and reports in the action bar.
        assertTrue(host.run("sneak on", "use 2 64 0").endsWith("missiles=3}\n[sound] 2 64 0\n[actionbar] Loaded 1 Missile!\n"));
    }

    @Test
    void aMissileInTheAirLoadsTheNearestLauncherWithinFiveBlocks() {
        Host host = Host.linked();
        // use with no position calls the item's use in the air; the only launcher nearby is full.
        assertEquals("[actionbar] No empty Missile Launcher found nearby! Stand closer to one.\n", host.run("give missile", "use"));
        setMissiles(host, 0);
        // Once the launcher is empty, the same use loads it.
        assertTrue(host.run("use").endsWith("missiles=1}\n[sound] 2 64 0\n[actionbar] Loaded 1 Missile into nearby Launcher!\n"));
        // From 8 64 0 the launcher at 2 64 0 is six blocks away, beyond the five-block reach.
        assertTrue(host.run("give missile", "at 8 64 0 east", "use").contains("No empty Missile Launcher found nearby!"));
    }

    @Test
    void theLinkerSavesALauncherAndLinksItToAConsole() {
        Host host = new Host();
        host.run("at 0 64 0 east", "give missile_launcher", "use 2 63 0", "give targeting_console", "use 4 63 0");
        // Used in the air at 0 64 0, the linker first saves the launcher two blocks away, then
        // links it to the console four blocks away.
        assertEquals("[actionbar] Saved nearby launcher! Now right-click near a Targeting Console.\n"
                + "[actionbar] Successfully linked Launcher to nearby Console!\n", host.run("give linker", "use", "use"));
        // Clicking the blocks directly gives the other messages, and linking the same pair again
        // is refused; [block] lines from placing are stripped.
        assertEquals("[actionbar] Saved launcher position! Now right-click a Targeting Console.\n"
                        + "[actionbar] Successfully linked Launcher to Console!\n[actionbar] This Launcher is already linked to this Console.\n",
                host.run("give missile_launcher", "use 2 63 2", "give linker", "use 2 64 2", "use 4 64 0", "use 4 64 0").replaceAll("\\[block].*\n", ""));
        // At 20 64 0 neither block lies within five blocks.
        assertEquals("[actionbar] No Launcher or Console found within 5 blocks! Stand closer to the base of the machine.\n",
                host.run("at 20 64 0 east", "use"));
    }

    @Test
    void aConsoleKeepsItsLinksAcrossASave() {
        Host host = Host.linked();
        // Links survive a save: the same pair is still reported as linked.
        assertEquals("[actionbar] This Launcher is already linked to this Console.\n", host.run("save", "use 4 64 0"));
        TargetingConsoleBlockEntity console = (TargetingConsoleBlockEntity) host.main.server.level.m_7702_(CONSOLE);
        assertEquals(java.util.List.of(LAUNCHER), console.getLinkedLaunchers());
        // Loading a tag without LinkedLaunchers clears the list.
        console.m_142466_(new CompoundTag());
        assertTrue(console.getLinkedLaunchers().isEmpty());
        // A LinkedLaunchers list whose entry is itself a list yields no launchers and also drops
        // the one added just before, so loading discards what was there.
        CompoundTag wrongList = new CompoundTag();
        ListTag lists = new ListTag();
        lists.add(new ListTag());
        wrongList.m_128365_("LinkedLaunchers", lists);
        console.addLauncher(LAUNCHER);
        console.m_142466_(wrongList);
        assertTrue(console.getLinkedLaunchers().isEmpty());
    }

    @Test
    void sneakingWithTheLinkerOpensTheScreenOnceOnTheClientSide() {
        Host host = Host.linked();
        host.run("sneak on");
        // The server side alone opens nothing.
        ServerLevel level = host.main.server.level;
        // Called with the server level, neither the item's block use nor its air use opens a
        // screen.
        ItemInit.LINKER_ITEM.get().m_6225_(new UseOnContext(level, host.main.server.player, InteractionHand.MAIN_HAND, CONSOLE));
        ItemInit.LINKER_ITEM.get().m_7203_(level, host.main.server.player, InteractionHand.MAIN_HAND);
        assertNull(Minecraft.m_91087_().screen);
        // Host's use runs both sides, yet only one screen line appears.
        assertEquals("[screen] Targeting Console\n", host.run("use 4 64 0"));
        // Drops the [hand] line and everything from [particles] on; the fields start at 4 and 0,
        // the console's X and Z, and quantity 1.
        assertEquals("[field 0] 4\n[field 1] 0\n[field 2] 1\n[button 0] LAUNCH MISSILES\n[text] Targeting System\n[text] X:\n[text] Z:\n[text] Qty:\n",
                host.run("look").split("\n", 2)[1].split("\\[particles")[0]);
        // Closes the screen so the next uses can show it opening again.
        Minecraft.m_91087_().m_91152_(null);
        // Sneaking with the linker in the air, or on a block that is not the console, also opens
        // the screen.
        assertEquals("[screen] Targeting Console\n", host.run("use"));
        assertEquals("[screen] Targeting Console\n", host.run("use 3 63 0"));
    }
}
