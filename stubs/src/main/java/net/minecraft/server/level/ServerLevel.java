// Stand-in for the game's server level: the server side of the world.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource;

    public ServerLevel(MinecraftServer server) {
        super(server, false);
        this.chunkSource = new ServerChunkCache(server);
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /**
     * Returns count; the game returns how many players got the particles.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        server.particles += count;
        return count;
    }
}
