// Stand-in for the game's chunk ticket types: only the one the mod uses.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public class TicketType<T> {
    public static final TicketType<ChunkPos> f_9449_ = new TicketType<>();
}
