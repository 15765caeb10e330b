/*
 * Guided missile that flies from its launch point to a target column and then releases cluster
 * bombs. launch() must run first: it stores the target, release height, start and apex, and the
 * synced heading. Without it, the first server-side m_8119_ removes the missile. Each server call
 * counts flightTicks, requests chunk tickets at the missile and the target, raises speed, and
 * steers toward an apex waypoint and then a release point. It then moves the position directly by
 * heading × speed, while the side with f_46443_ set only draws exhaust from the synced heading.
 */
package com.example.jerichomod.entity;

import com.example.jerichomod.init.EntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class JerichoMissileEntity extends Entity {

    /**
     * The heading is held as three synced floats, 0,1,0 by default from m_8097_, so the exhaust
     * side reads the same direction the flying side steers with.
     */
    private static final EntityDataAccessor<Float> DIR_X =
            SynchedEntityData.m_135353_(JerichoMissileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DIR_Y =
            SynchedEntityData.m_135353_(JerichoMissileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DIR_Z =
            SynchedEntityData.m_135353_(JerichoMissileEntity.class, EntityDataSerializers.f_135029_);

    /** Half the body length; the exhaust spawns this far behind the center. */
    public static final double HALF_LENGTH = 1.7;

    /** Ticks of initial ascent along the launch direction before guidance starts. */
    private static final int RAMP_TICKS = 20;
    /** Terminal speed reached after ramp + acceleration (blocks/tick). */
    private static final double MAX_SPEED = 2.5;
    /**
     * Number of ClusterBombEntity instances spawned at release.
     */
    private static final int CLUSTER_COUNT = 150;

    /**
     * Target column; only X and Z are kept, since the height used is releaseY.
     */
    private double targetX;
    private double targetZ;
    private double releaseY;

    /**
     * Launch X/Z fixed in launch(); with the target they give the total horizontal distance behind
     * progress and the midpoint of the apex waypoint.
     */
    private double startX;
    private double startZ;
    private double apexY;

    /**
     * Starting step length, in the same blocks-per-tick units as MAX_SPEED.
     */
    private double speed = 0.15;
    private int flightTicks = 0;
    /**
     * Saved and restored, so a reloaded missile keeps flying instead of being removed as
     * unlaunched.
     */
    private boolean launched = false;

    public JerichoMissileEntity(EntityType<?> type, Level level) {
        super(type, level);
        m_20242_(true);
        // No collision physics; the position is set directly each tick.
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DIR_X, 0f);
        this.f_19804_.m_135372_(DIR_Y, 1f);
        this.f_19804_.m_135372_(DIR_Z, 0f);
    }

    public void launch(Vec3 rampDir, double tx, double releaseY, double tz) {
        this.targetX = tx;
        this.targetZ = tz;
        this.releaseY = releaseY;
        this.startX = m_20185_();
        this.startZ = m_20189_();
        double dist = Math.sqrt((tx - startX) * (tx - startX) + (tz - startZ) * (tz - startZ));
        // Apex = higher of current Y and releaseY, plus 35% of the horizontal distance clamped to
        // 40..200, capped 10 below m_151558_(). Example: start Y 64, releaseY 100, distance 400
        // gives 100 + 140 = 240.
        double peak = Math.max(m_20186_(), releaseY) + Math.max(40.0, Math.min(200.0, dist * 0.35));
        this.apexY = Math.min(peak, m_9236_().m_151558_() - 10);
        // Normalized so that speed alone sets how far each step moves.
        setDir(rampDir.m_82541_());
        this.launched = true;
    }

    /**
     * Builds a new Vec3 on each call from the float data, so values set through setDir come back
     * at float precision.
     */
    public Vec3 getDir() {
        return new Vec3(this.f_19804_.m_135370_(DIR_X), this.f_19804_.m_135370_(DIR_Y),
                this.f_19804_.m_135370_(DIR_Z));
    }

    private void setDir(Vec3 d) {
        this.f_19804_.m_135381_(DIR_X, (float) d.f_82479_);
        this.f_19804_.m_135381_(DIR_Y, (float) d.f_82480_);
        this.f_19804_.m_135381_(DIR_Z, (float) d.f_82481_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 dir = getDir();

        if (m_9236_().f_46443_) {
            spawnExhaust(dir);
            return;
        }

        // Anything that reaches server flight logic without launch() is removed at once.
        if (!launched) {
            m_146870_();
            return;
        }

        flightTicks++;
        // Tickets of radius 2 are re-requested on every step, around both the missile's current
        // chunk and the target's chunk.
        keepChunksLoaded(2);

        // For the first RAMP_TICKS steps the heading is left as rampDir and no release check runs.
        // Speed goes from 0.15 by 0.045 per step: 0.96 after 18 steps, and 0.15 + 19 × 0.045 =
        // 1.005 is capped to 1.0 on step 19.
        if (flightTicks <= RAMP_TICKS) {
            // Slow initial ascent.
            speed = Math.min(1.0, speed + 0.045);
        } else {
            // From 1.0, the 0.05 per step reaches MAX_SPEED 2.5 after 30 more steps.
            speed = Math.min(MAX_SPEED, speed + 0.05);

            double dx = targetX - m_20185_();
            double dz = targetZ - m_20189_();
            double horiz = Math.sqrt(dx * dx + dz * dz);
            double total = Math.max(1.0, Math.sqrt(
                    (targetX - startX) * (targetX - startX) + (targetZ - startZ) * (targetZ - startZ)));
            // Share of horizontal distance covered: total 400 and horiz 100 gives 0.75. Total is
            // held at least 1 so a target at the start point does not divide by zero.
            double progress = 1.0 - (horiz / total);

            Vec3 waypoint;
            double turn;
            // The climb waypoint is used only while under halfway and more than 5 below apexY;
            // otherwise the missile aims at releaseY straight above the target.
            if (progress < 0.5 && m_20186_() < apexY - 5.0) {
                // Climbing toward the apex above the midpoint of the flight path.
                waypoint = new Vec3((startX + targetX) / 2.0, apexY, (startZ + targetZ) / 2.0);
                turn = 0.06;
            } else {
                // Descending into the release window above the target.
                waypoint = new Vec3(targetX, releaseY, targetZ);
                turn = 0.12;
            }

            Vec3 desired = waypoint.m_82546_(m_20182_()).m_82541_();
            // Moves the heading a turn fraction of the way toward the desired one, then
            // renormalizes. At 0.06 it closes 6% of the gap per step, and the descent's 0.12 turns
            // twice as fast.
            dir = dir.m_82549_(desired.m_82546_(dir).m_82490_(turn)).m_82541_();
            setDir(dir);

            // Release radius is at least 6 blocks and grows with speed: at 2.5 it is 6.25. The
            // missile must also be no more than 15 above releaseY.
            boolean nearTarget = horiz < Math.max(6.0, speed * 2.5)
                    && m_20186_() <= releaseY + 15.0;
            // Catches a missile that has sunk over 5 below releaseY past halfway without meeting
            // the radius test.
            boolean overshoot = m_20186_() < releaseY - 5.0 && progress > 0.5;
            // Release also happens when the block state at the missile's position fails
            // m_60795_(), since movement below ignores collisions.
            boolean hitBlock = !m_9236_().m_8055_(BlockPos.m_274446_(m_20182_())).m_60795_();

            // flightTicks above 6000 forces release, so a missile that never meets the other tests
            // still ends.
            if (nearTarget || overshoot || hitBlock || flightTicks > 6000) {
                // Radius is widened to 4 just before the bombs spawn.
                keepChunksLoaded(4);
                spawnClusterBombs();
                m_146870_();
                return;
            }
        }

        // Position is set directly; during the ramp this runs with no block check at all.
        Vec3 next = m_20182_().m_82549_(dir.m_82490_(speed));
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    }

    /**
     * Only on a ServerLevel. The target chunk comes from X/Z cast to int, with Y fixed at 0.
     */
    private void keepChunksLoaded(int radius) {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            ChunkPos myPos = new ChunkPos(m_20183_());
            serverLevel.m_7726_().m_8387_(TicketType.f_9449_, myPos, radius, myPos);
            ChunkPos tPos = new ChunkPos(new BlockPos((int) targetX, 0, (int) targetZ));
            serverLevel.m_7726_().m_8387_(TicketType.f_9449_, tPos, radius, tPos);
        }
    }

    /**
     * Exhaust starts HALF_LENGTH behind the center along the heading and drifts backward at 0.25
     * of it, half that for the second particle. Four more puffs are jittered within ±0.3 on each
     * axis.
     */
    private void spawnExhaust(Vec3 dir) {
        Vec3 tail = m_20182_().m_82546_(dir.m_82490_(HALF_LENGTH));
        Vec3 back = dir.m_82490_(-0.25);
        // Exhaust trail leaving the tail backwards.
        m_9236_().m_7106_(ParticleTypes.f_123744_, tail.f_82479_, tail.f_82480_, tail.f_82481_,
                back.f_82479_, back.f_82480_, back.f_82481_);
        m_9236_().m_7106_(ParticleTypes.f_123744_, tail.f_82479_, tail.f_82480_, tail.f_82481_,
                back.f_82479_ * 0.5, back.f_82480_ * 0.5, back.f_82481_ * 0.5);
        // A few randomly offset puffs around the tail.
        for (int i = 0; i < 4; i++) {
            double ox = (f_19796_.m_188500_() - 0.5) * 0.6;
            double oy = (f_19796_.m_188500_() - 0.5) * 0.6;
            double oz = (f_19796_.m_188500_() - 0.5) * 0.6;
            m_9236_().m_6485_(ParticleTypes.f_123777_, true,
                    tail.f_82479_ + ox, tail.f_82480_ + oy, tail.f_82481_ + oz,
                    back.f_82479_ * 0.2, 0.02, back.f_82481_ * 0.2);
            m_9236_().m_7106_(ParticleTypes.f_123755_,
                    tail.f_82479_ + ox, tail.f_82480_ + oy, tail.f_82481_ + oz,
                    back.f_82479_ * 0.3, back.f_82480_ * 0.3, back.f_82481_ * 0.3);
        }
    }

    /**
     * Plays one sound at volume 6.0 and pitch 1.4. It then spawns CLUSTER_COUNT bombs at the
     * missile's position, each moving within ±0.75 on X and Z and downward between 0.3 and 0.7.
     */
    private void spawnClusterBombs() {
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11913_, SoundSource.BLOCKS,
                6.0F, 1.4F);
        for (int i = 0; i < CLUSTER_COUNT; i++) {
            ClusterBombEntity bomb = new ClusterBombEntity(EntityInit.CLUSTER_BOMB.get(), m_9236_());
            bomb.m_6034_(m_20185_(), m_20186_(), m_20189_());
            double vx = (f_19796_.m_188500_() - 0.5) * 1.5;
            double vz = (f_19796_.m_188500_() - 0.5) * 1.5;
            bomb.m_20334_(vx, -0.3 - f_19796_.m_188500_() * 0.4, vz);
            m_9236_().m_7967_(bomb);
        }
    }

    @Override
    public boolean m_6783_(double distSq) {
        // Render up to 512 blocks away
        return distSq < (512.0 * 512.0);
    }

    /**
     * Reads back every key m_7380_ writes; the heading goes through setDir so it is restored into
     * the synced data.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        this.targetX = tag.m_128459_("TargetX");
        this.targetZ = tag.m_128459_("TargetZ");
        this.releaseY = tag.m_128459_("ReleaseY");
        this.startX = tag.m_128459_("StartX");
        this.startZ = tag.m_128459_("StartZ");
        this.apexY = tag.m_128459_("ApexY");
        this.speed = tag.m_128459_("Speed");
        this.flightTicks = tag.m_128451_("FlightTicks");
        this.launched = tag.m_128471_("Launched");
        setDir(new Vec3(tag.m_128457_("DirX"), tag.m_128457_("DirY"), tag.m_128457_("DirZ")));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("TargetX", targetX);
        tag.m_128347_("TargetZ", targetZ);
        tag.m_128347_("ReleaseY", releaseY);
        tag.m_128347_("StartX", startX);
        tag.m_128347_("StartZ", startZ);
        tag.m_128347_("ApexY", apexY);
        tag.m_128347_("Speed", speed);
        tag.m_128405_("FlightTicks", flightTicks);
        tag.m_128379_("Launched", launched);
        // The heading is saved as floats, matching the precision it is synced at.
        Vec3 d = getDir();
        tag.m_128350_("DirX", (float) d.f_82479_);
        tag.m_128350_("DirY", (float) d.f_82480_);
        tag.m_128350_("DirZ", (float) d.f_82481_);
    }
}
