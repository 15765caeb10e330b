// Stand-in for the game's particle types: only the ones the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions();
    public static final ParticleOptions f_123755_ = new ParticleOptions();
    public static final ParticleOptions f_123777_ = new ParticleOptions();
}
