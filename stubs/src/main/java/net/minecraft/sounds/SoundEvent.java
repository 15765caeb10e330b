// Stand-in for the game's sound event: the stand-in prints where a sound plays.
package net.minecraft.sounds;

public class SoundEvent {
}
