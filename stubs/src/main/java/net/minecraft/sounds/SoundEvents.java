// Stand-in for the game's sound events: only the ones the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_11932_ = new SoundEvent();
    public static final SoundEvent f_12055_ = new SoundEvent();
}
