// Stand-in for the game.
// Holds its values as plain objects, with no tag types.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public Object m_128423_(String key) {
        return tags.get(key);
    }

    public void m_128365_(String key, Object value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof Number number ? number.doubleValue() : 0.0;
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        // Only a stored true counts here; the game reads a numeric tag's byte and tests it for
        // nonzero.
        return Boolean.TRUE.equals(tags.get(key));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }
}
