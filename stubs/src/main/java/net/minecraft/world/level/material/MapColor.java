// Stand-in for the game's map colours: only the one the mod uses.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
