// Stand-in for the game's NBT tag: each kind of tag has its type id.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
}
