// Stands in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /**
     * Replacing an int returns null here; Minecraft returns the old tag.
     */
    public Tag m_128365_(String key, Tag tag) {
        return values.put(key, tag) instanceof Tag previous ? previous : null;
    }
}
