// Stand-in for the game's particle kinds: the stand-in only counts particles.
package net.minecraft.core.particles;

public class ParticleOptions {
}
