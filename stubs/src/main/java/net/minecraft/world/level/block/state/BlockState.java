// Stand-in for the game's block state: a block and a value for each property it registered.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values = new LinkedHashMap<>();

    public BlockState(Block block, List<Property<?>> properties) {
        this.block = block;
        for (Property<?> property : properties) {
            values.put(property, property.values.get(0));
        }
    }

    private BlockState(BlockState from) {
        this.block = from.block;
        this.values.putAll(from.values);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name + " of " + this);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.name + " to " + value + " on " + this);
        }
        // Builds a new state on every call, and equals is not overridden, so matching values are
        // not equal states here, unlike the game, where each combination is one shared instance.
        BlockState state = new BlockState(this);
        state.values.put(property, value);
        return state;
    }

    @Override
    public String toString() {
        Map<String, Object> sorted = new TreeMap<>();
        values.forEach((property, value) -> sorted.put(property.name, value));
        StringJoiner joined = new StringJoiner(",", "{", "}").setEmptyValue("");
        sorted.forEach((name, value) -> joined.add(name + "=" + value));
        return ForgeRegistries.BLOCKS.getKey(block) + joined.toString();
    }
}
