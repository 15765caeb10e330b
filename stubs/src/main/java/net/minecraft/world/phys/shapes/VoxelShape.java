// Stand-in for the game's block shape: the stand-in has no shapes of its own.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
