// Stand-in for the game's block sounds: only the one the mod uses.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
