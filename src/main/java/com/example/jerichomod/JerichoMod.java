/*
 * Mod entry point: when the loader constructs it, it attaches the deferred registers for blocks,
 * items, block entities, entities and creative tabs to the mod event bus. It then sets up the
 * network channel. The registers' entries are not filled in until the bus fires its registration
 * events.
 */
package com.example.jerichomod;

import com.example.jerichomod.init.BlockEntityInit;
import com.example.jerichomod.init.BlockInit;
import com.example.jerichomod.init.CreativeTabInit;
import com.example.jerichomod.init.EntityInit;
import com.example.jerichomod.init.ItemInit;
import com.example.jerichomod.network.PacketHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("jerichomod")
public class JerichoMod {
    /**
     * Blocks are registered on the mod bus before items, because ItemInit builds block items from
     * BlockInit's entries.
     */
    public JerichoMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        CreativeTabInit.TABS.register(modEventBus);
        // Sets up the channel that LaunchMissilePacket travels on; LoadingTest checks that a
        // message sent through it reaches the server's work queue.
        PacketHandler.register();
    }
}
