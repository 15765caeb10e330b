// Stand-in for the game's synched data key: one value of an entity that its client twin gets too.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
