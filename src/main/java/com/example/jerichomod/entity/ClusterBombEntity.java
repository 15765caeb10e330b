/*
 * Bomb entity that falls and explodes once it touches something. Each m_8119_ call adds a downward
 * 0.05 to its motion and moves by that motion. Only where m_9236_().f_46443_ is false does it
 * check three contact flags; if any is set, explode() runs. It has no fields, so the empty m_7378_
 * and m_7380_ read and write nothing.
 */
package com.example.jerichomod.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

/**
 * Small bomb that falls out of the Jericho missile. When it collides or lands
 * it detonates with an explosion of power 2.
 */
public class ClusterBombEntity extends Entity {

    public ClusterBombEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Apply gravity, then move.
        m_20256_(m_20184_().m_82520_(0.0, -0.05, 0.0));
        m_6478_(MoverType.SELF, m_20184_());

        // The three checks are ORed, so one is enough; with f_46443_ true this branch never runs,
        // and explosions and removal come only from the other side.
        if (!m_9236_().f_46443_ && (this.f_19862_ || this.f_19863_ || m_20096_())) {
            explode();
        }
    }

    private void explode() {
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 2.0F,
                Level.ExplosionInteraction.TNT);
        // Particle bursts go out only on a ServerLevel: 50 of one type and 30 of another, spread
        // 2.0 on each axis around the bomb.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123777_, m_20185_(), m_20186_(), m_20189_(),
                    50, 2.0, 2.0, 2.0, 0.05);
            serverLevel.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_(), m_20189_(),
                    30, 2.0, 2.0, 2.0, 0.05);
        }
        m_146870_();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
