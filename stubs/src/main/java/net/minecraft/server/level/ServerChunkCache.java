// Stand-in for the game's server chunk cache: counts the chunk tickets added.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    private final MinecraftServer server;

    public ServerChunkCache(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Only counts here; the game keeps the chunks around the position loaded.
     */
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int radius, T key) {
        server.tickets++;
    }
}
