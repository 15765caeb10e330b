// Stand-in for the game's causes of movement.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
