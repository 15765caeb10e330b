// Stand-in for the game's synched data serializer: names the kind of a synched value.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
