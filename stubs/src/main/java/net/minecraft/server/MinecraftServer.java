// Stand-in for the game's integrated server: one world, its server and client levels over one block store, ticking and saving.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.StringJoiner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One in-memory world serves as both server and client here, with no network between them.
 */
public class MinecraftServer {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Queue<Runnable> work = new ArrayDeque<>();
    public final ServerLevel level = new ServerLevel(this);
    public final Level clientLevel = new Level(this, true);
    public final ServerPlayer player = new ServerPlayer(level);
    public final LocalPlayer localPlayer = new LocalPlayer(clientLevel);
    private Map<Entity, Entity> twins = new LinkedHashMap<>();
    public int particles;
    public int tickets;

    // A new world: the one client now plays in it.
    public MinecraftServer() {
        Minecraft client = Minecraft.m_91087_();
        client.server = this;
        client.f_91074_ = localPlayer;
        client.screen = null;
    }

    public static String fmt(double... values) {
        StringJoiner joined = new StringJoiner(" ");
        for (double value : values) {
            joined.add(String.format(Locale.ROOT, "%.2f", Math.round(value * 100) / 100.0 + 0.0));
        }
        return joined.toString();
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Positions never set read as stone below height 64 and air above, not as generated
        // terrain.
        return state != null ? state : (pos.m_123342_() < 64 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        Block old = getBlockState(pos).m_60734_();
        blocks.put(pos, state);
        if (old != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                blockEntities.put(pos, entityBlock.m_142194_(pos, state));
            }
        }
        System.out.println("[block] " + pos + " " + state);
    }

    // Runs the queued network work, ticks the server, brings the client twins up to date, then ticks the client.
    public void tick() {
        for (Runnable task; (task = work.poll()) != null; ) {
            task.run();
        }
        tick(level);
        // Each tick every entity's position and all its synched values are copied to its twin,
        // where the game sends only the values that changed.
        Map<Entity, Entity> next = new LinkedHashMap<>();
        for (Entity entity : level.entities) {
            Entity twin = twins.containsKey(entity) ? twins.get(entity) : entity.getType().create(clientLevel);
            twin.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            twin.getEntityData().copyFrom(entity.getEntityData());
            next.put(entity, twin);
        }
        twins = next;
        clientLevel.entities.clear();
        clientLevel.entities.addAll(next.values());
        tick(clientLevel);
    }

    private static void tick(Level level) {
        for (Entity entity : List.copyOf(level.entities)) {
            entity.f_19797_++;
            entity.m_8119_();
        }
        level.entities.removeIf(Entity::isRemoved);
    }

    // As leaving and reopening the world: each block entity and entity goes through its save code into a fresh object.
    public void save() {
        // The round trip stays in memory; the game writes the saved tags to disk.
        blockEntities.replaceAll((pos, old) -> {
            BlockState state = getBlockState(pos);
            BlockEntity fresh = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            fresh.m_142466_(old.save());
            return fresh;
        });
        for (Entity old : List.copyOf(level.entities)) {
            Entity fresh = old.getType().create(level);
            fresh.load(old.save());
            level.entities.set(level.entities.indexOf(old), fresh);
        }
    }
}
