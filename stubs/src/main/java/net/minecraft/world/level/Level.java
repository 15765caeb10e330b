// Stand-in for the game's level: a side of the world over the server's one block store, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    protected final MinecraftServer server;
    public final List<Entity> entities = new ArrayList<>();

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return server.getBlockState(pos);
    }

    /**
     * Ignores the flags and always reports success, unlike the game, which returns false when
     * nothing changed or the position is outside the world.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        server.setBlock(pos, state);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return server.blockEntities.get(pos);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = m_151558_() - 1;
        while (y >= -64 && m_8055_(new BlockPos(x, y, z)).m_60795_()) {
            y--;
        }
        return y + 1;
    }

    public int m_151558_() {
        return 320;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + pos);
    }

    /**
     * Only prints, unlike the game, which also breaks blocks and hurts entities.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        System.out.println("[explosion] " + MinecraftServer.fmt(x, y, z, power));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        server.particles++;
    }

    public void m_6485_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        server.particles++;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
