// Stand-in for the game's compound NBT tag: a missing key or a key of another type reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    private static int typeOf(Object value) {
        return value instanceof Tag tag ? tag.getId() : value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Float ? 5 : 6;
    }

    /**
     * Only a value of exactly this type id is returned, so an int read as a double gives 0 here,
     * where the game's compound tag converts between numeric types.
     */
    private Object get(String key, int type) {
        Object value = values.get(key);
        return value != null && typeOf(value) == type ? value : null;
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        return get(key, type) != null;
    }

    public CompoundTag m_128469_(String key) {
        return get(key, 10) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        return get(key, 9) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType) ? list : new ListTag();
    }

    public double m_128459_(String key) {
        return get(key, 6) instanceof Double value ? value : 0;
    }

    public int m_128451_(String key) {
        return get(key, 3) instanceof Integer value ? value : 0;
    }

    public float m_128457_(String key) {
        return get(key, 5) instanceof Float value ? value : 0;
    }

    public boolean m_128471_(String key) {
        return get(key, 1) instanceof Byte value && value != 0;
    }
}
