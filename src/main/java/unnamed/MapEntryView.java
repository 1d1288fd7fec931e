/*
 * A Map.Entry view of slot index in a MapBuilder's parallel keys and values arrays, valid only
 * while the map's modCount is unchanged. Every key or value read and every setValue compares
 * against the count captured at construction and throws ConcurrentModificationException once it
 * differs.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, MapEntryMarker {
    public final MapBuilder map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(MapBuilder map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        int currentModCount = map.modCount;
        if (currentModCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;

        if (other instanceof Map.Entry) {
            Map.Entry otherEntry = (Map.Entry) other;
            Object otherKey = otherEntry.getKey();
            Object currentKey = getKey();

            if (Objects2.areEqual(otherKey, currentKey)) {
                Object otherValue = otherEntry.getValue();
                Object currentValue = getValue();
                if (Objects2.areEqual(otherValue, currentValue)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public Object getKey() {
        checkForComodification();
        Object[] keys = map.keys;
        return keys[index];
    }

    @Override
    public Object getValue() {
        checkForComodification();
        Object[] values = map.values;
        // Throws NullPointerException when the map has no values array yet.
        values.getClass();
        return values[index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int keyHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        }

        Object value = getValue();
        int valueHash = 0;
        if (value != null) {
            valueHash = value.hashCode();
        }

        // XOR of the key and value hashes, with null counting as 0, as the Map.Entry contract
        // requires.
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object newValue) {
        checkForComodification();
        MapBuilder map = this.map;
        map.ensureWritable();

        Object[] values = map.values;
        // The values array is created on the first write, sized to keys.length so every key slot
        // has a value slot.
        if (values == null) {
            Object[] keys = map.keys;
            int capacity = keys.length;
            if (capacity < 0) {
                Assertions2.fail("capacity must be non-negative.");
                return null;
            }
            values = new Object[capacity];
            map.values = values;
        }

        Object oldValue = values[index];
        values[index] = newValue;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
