// Stand-in for Forge's network event: the context a message is handled in on the server.
package net.minecraftforge.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final MinecraftServer server;

        public Context(MinecraftServer server) {
            this.server = server;
        }

        public ServerPlayer getSender() {
            return server.player;
        }

        public void enqueueWork(Runnable work) {
            server.work.add(work);
        }

        /**
         * This stub ignores the flag, which Forge records.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
