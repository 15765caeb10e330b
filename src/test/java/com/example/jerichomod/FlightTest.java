/*
 * Follows a launched missile through its flight by driving a Host with typed commands and reading
 * the printed lines, the server's entity list and its particle and ticket counters. Every test
 * starts from launched(): one missile aimed at 150 0 from the console's screen, with the quantity
 * field left at 1, after one tick. The release point is read from the first [sound] line of the
 * output, whose three numbers are taken as x y z.
 */
package com.example.jerichomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.jerichomod.entity.ClusterBombEntity;
import com.example.jerichomod.entity.JerichoMissileEntity;
import com.example.jerichomod.init.EntityInit;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

class FlightTest {
    /**
     * Host.linked() after one missile was launched at 150 0, some 150 blocks east of the
     * launcher; the launch tick has run.
     */
    private static Host launched() {
        Host host = Host.linked();
        // Sneak-using the console opens its screen; fields 0 and 1 are X and Z, and button 0
        // queues the launch message, which the following tick delivers.
        host.run("sneak on", "use 4 64 0", "type 0 150", "type 1 0", "click 0", "tick");
        return host;
    }

    private static String release(String printed) {
        // Falls back to "no release" so the output always has a line to compare, even when no
        // release happened.
        return printed.lines().filter(line -> line.startsWith("[sound]")).findFirst().orElse("no release");
    }

    @Test
    void theMissileClimbsToAnApexThenDivesAndReleasesClusterBombsOverTheTarget() {
        Host host = launched();
        List<Entity> entities = host.main.server.level.entities;
        int tickets = host.main.server.tickets;
        double apex = 0;
        String printed = "";
        // Ticks until the first entity is no longer the missile, at most 300 times, while tracking
        // the highest y seen; printed keeps only the last tick's output, which after a release is
        // the tick of the release.
        for (int tick = 0; tick < 300 && entities.get(0) instanceof JerichoMissileEntity missile; tick++) {
            apex = Math.max(apex, missile.m_20186_());
            printed = host.run("tick");
        }
        assertTrue(apex > 150, "apex " + apex);
        String[] at = release(printed).split(" ");
        // The release point must lie within 7 blocks of the target on x and z and no higher than y
        // 129 (64 + 50 + 15).
        assertTrue(Math.abs(Integer.parseInt(at[1]) - 150) <= 7 && Integer.parseInt(at[2]) <= 64 + 50 + 15 && Math.abs(Integer.parseInt(at[3])) <= 7, printed);
        // The missile is gone and exactly 150 cluster bombs fill the level's entity list.
        assertEquals(150, entities.size());
        assertTrue(entities.stream().allMatch(ClusterBombEntity.class::isInstance));
        // The ticket count must have grown during the flight.
        assertTrue(host.main.server.tickets > tickets);
        // A missile built with only its type and level, never launched, is removed on its first
        // tick.
        JerichoMissileEntity idle = new JerichoMissileEntity(EntityInit.JERICHO_MISSILE.get(), host.main.server.level);
        entities.add(idle);
        host.run("tick");
        assertFalse(entities.contains(idle));
    }

    @Test
    void clusterBombsExplodeWhereTheyLandNearTheTargetAndAreGone() {
        Host host = launched();
        // 300 ticks let every bomb land; only the [explosion] lines are kept, each with four
        // numbers after the tag.
        List<String> explosions = host.run("tick 300").lines().filter(line -> line.startsWith("[explosion]")).toList();
        assertEquals(150, explosions.size());
        for (String explosion : explosions) {
            String[] at = explosion.split(" ");
            // Every blast is within 45 blocks of 150 0 horizontally, at y 64.00, with 2.00 as its
            // fourth value.
            assertTrue(Math.abs(Double.parseDouble(at[1]) - 150) < 45 && at[2].equals("64.00") && Math.abs(Double.parseDouble(at[3])) < 45 && at[4].equals("2.00"), explosion);
        }
        // No bomb outlives its explosion.
        assertTrue(host.main.server.level.entities.isEmpty());
    }

    @Test
    void aSavedMissileReleasesWhereItWouldHaveWithoutTheSave() {
        // Reference run of 200 ticks with no save; a release x beginning with 1 shows the release
        // happened, since "no release" would fail this check.
        String plain = release(launched().run("tick 200"));
        assertTrue(plain.startsWith("[sound] 1"), plain);
        // The same 200 ticks split by a save at tick 40 must give the identical release line, so
        // the missile's saved state carries everything its flight depends on.
        assertEquals(plain, release(launched().run("tick 40", "save", "tick 160")));
    }

    @Test
    void theClientTwinLeavesExhaustAndTheFrameDrawsTheModsModels() {
        Host host = launched();
        MinecraftServer server = host.main.server;
        int particles = server.particles;
        // One tick must spawn exhaust particles; look then renders the client level's entities.
        String look = host.run("tick", "look");
        assertTrue(server.particles > particles);
        Entity missile = server.level.entities.get(0);
        Vec3 dir = ((JerichoMissileEntity) missile).getDir();
        // The missile body is drawn at the missile's position with its up vector equal to
        // getDir(), both formatted by MinecraftServer.fmt.
        assertTrue(look.contains("[draw] jerichomod:entity/missile_body at " + MinecraftServer.fmt(missile.m_20185_(), missile.m_20186_(), missile.m_20189_())
                + " up " + MinecraftServer.fmt(dir.f_82479_, dir.f_82480_, dir.f_82481_) + "\n"), look);
        // Ticks until release, so the list starts with a cluster bomb.
        while (server.level.entities.get(0) instanceof JerichoMissileEntity) {
            host.run("tick");
        }
        // The player is moved near the bombs over the target so they pass look's render-distance
        // check; no model may fall back to builtin/missing.
        look = host.run("at 145 120 0 east", "look");
        assertTrue(look.contains("[draw] jerichomod:entity/cluster_bomb at ") && !look.contains("builtin/missing"), look);
        host.run("tick 100");
        // After 100 more ticks nothing left emits particles, so five further ticks leave the count
        // unchanged.
        particles = server.particles;
        host.run("tick 5");
        assertEquals(particles, server.particles);
    }
}
