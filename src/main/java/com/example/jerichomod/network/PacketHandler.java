/*
 * Builds the "jerichomod:main" SimpleChannel with protocol version "1", where each side accepts
 * only that exact string. register adds LaunchMissilePacket with its encoder, constructor and
 * handler, and sendToServer passes messages to the channel.
 */
package com.example.jerichomod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
        private static final String PROTOCOL_VERSION = "1";
        public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("jerichomod", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        public static void register() {
            // Ids are handed out from 0 in registration order, so new messages must be registered
            // after LaunchMissilePacket to keep existing ids unchanged.
            int id = 0;
            INSTANCE.registerMessage(id++, LaunchMissilePacket.class, LaunchMissilePacket::toBytes, LaunchMissilePacket::new, LaunchMissilePacket::handle);
        }

        public static void sendToServer(Object msg) {
            INSTANCE.sendToServer(msg);
        }
    }
