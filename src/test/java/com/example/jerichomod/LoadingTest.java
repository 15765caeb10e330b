/*
 * Checks what the mod registers once Host has run the loader: each registry's jerichomod ids in
 * order, the block entity type, the client's renderer providers for both entity types, the launch
 * message, and the creative tab's contents.
 */
package com.example.jerichomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.jerichomod.init.BlockEntityInit;
import com.example.jerichomod.init.EntityInit;
import com.example.jerichomod.network.LaunchMissilePacket;
import com.example.jerichomod.network.PacketHandler;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    private static String ids(Registry<?> registry) {
        // Ids in the mod's namespace, in the order the registry's map yields them, as one printed
        // list.
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals("jerichomod")).toList().toString();
    }

    @Test
    void loaderRegistersEverythingAndTheClientRenderers() {
        Host host = new Host();
        assertEquals("[jerichomod:missile_launcher, jerichomod:targeting_console]", ids(ForgeRegistries.BLOCKS));
        // Block items come first, in block order, followed by the missile and the linker.
        assertEquals("[jerichomod:missile_launcher, jerichomod:targeting_console, jerichomod:missile, jerichomod:linker]", ids(ForgeRegistries.ITEMS));
        assertEquals("[jerichomod:targeting_console]", ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals("[jerichomod:jericho_missile, jerichomod:cluster_bomb]", ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals("[jerichomod:jericho_tab]", ids(Registries.f_279569_));
        assertTrue(BlockEntityInit.TARGETING_CONSOLE_BE.get() != null);
        assertTrue(Minecraft.m_91087_().rendererProviders.containsKey(EntityInit.JERICHO_MISSILE.get()));
        assertTrue(Minecraft.m_91087_().rendererProviders.containsKey(EntityInit.CLUSTER_BOMB.get()));
        // The launch message is registered: sending it reaches the server's queue.
        PacketHandler.sendToServer(new LaunchMissilePacket(new BlockPos(0, 64, 0), 0, 0, 1));
        // The message sits in the server's work queue at once, because no tick has run to drain
        // it.
        assertEquals(1, host.main.server.work.size());
    }

    @Test
    void tabListsTheItemsAndTheLinkerStacksToOne() {
        // give clamps the count to the item's stack limit, so asking for five linkers yields one.
        String printed = new Host().run("tab", "give linker 5", "look");
        // The tab, titled Jericho System with the console as its icon, lists the four items in
        // item-registry order.
        assertTrue(printed.startsWith("[tab] Jericho System icon jerichomod:targeting_console items jerichomod:missile_launcher "
                + "jerichomod:targeting_console jerichomod:missile jerichomod:linker\n[hand] 1 jerichomod:linker\n"), printed);
    }
}
