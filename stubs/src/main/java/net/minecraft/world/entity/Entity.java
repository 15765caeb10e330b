// Stand-in for the game's entity: position, motion, synched data, ticking, moving and saving.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean removed;
    public int f_19797_;
    public boolean f_19794_;
    public boolean f_19862_;
    public boolean f_19863_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public void m_8119_() {
    }

    public EntityType<?> getType() {
        return type;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(m_20182_());
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.motion = new Vec3(x, y, z);
    }

    // The stand-in has no gravity of its own.
    public void m_20242_(boolean noGravity) {
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6783_(double distSq) {
        double range = (type.width * 2 + type.height) / 3 * 64;
        return distSq < range * range;
    }

    // Into a non-air block: sideways the entity stays, downward it lands on top of the first one below.
    public void m_6478_(MoverType mover, Vec3 move) {
        // Only the single point at the entity's position is tested, not a box of its width and
        // height as in the game.
        double nx = x + move.f_82479_;
        double ny = y + move.f_82480_;
        double nz = z + move.f_82481_;
        f_19862_ = !isAir(nx, y, nz);
        f_19863_ = false;
        onGround = false;
        // A blocked target cancels the whole move, its vertical part too, where the game still
        // moves along the free axes.
        if (f_19862_) {
            return;
        }
        for (int by = (int) Math.floor(y); move.f_82480_ < 0 && by >= Math.floor(ny); by--) {
            if (!isAir(nx, by, nz)) {
                ny = by + 1;
                f_19863_ = true;
                onGround = true;
                break;
            }
        }
        m_6034_(nx, ny, nz);
    }

    private boolean isAir(double x, double y, double z) {
        return level.m_8055_(BlockPos.m_274446_(new Vec3(x, y, z))).m_60795_();
    }

    /**
     * Position and motion go under six separate double keys, where the game writes them as the
     * lists Pos and Motion.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", motion.f_82479_);
        tag.m_128347_("MotionY", motion.f_82480_);
        tag.m_128347_("MotionZ", motion.f_82481_);
        tag.m_128379_("OnGround", onGround);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        onGround = tag.m_128471_("OnGround");
        m_7378_(tag);
    }
}
