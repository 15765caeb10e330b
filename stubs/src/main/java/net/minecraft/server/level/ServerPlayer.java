// Stand-in for the game's server-side player.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    public void m_240418_(Component message, boolean overlay) {
        m_5661_(message, overlay);
    }
}
