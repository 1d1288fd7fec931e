/*
 * Holds a string-keyed map of values copied from the map it is given, with equality and hashing
 * that compare Object[] values by content rather than by identity. EMPTY is a shared instance over
 * an empty map, passed through WorkStateMapper.validate before it is stored.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataBundle {
    public static final DataBundle EMPTY;
    public final HashMap values;

    static {
        LinkedHashMap map = new LinkedHashMap();
        DataBundle dataBundle = new DataBundle(map);
        WorkStateMapper.validate(dataBundle);
        EMPTY = dataBundle;
    }

    public DataBundle(DataBundle obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        // Copying means later changes to the source bundle's map do not show through in this one.
        this.values = new HashMap(obj.values);
    }

    public final boolean hasStringValue(String key) {
        Object value = this.values.get(key);
        // Only a non-null value whose runtime class is String or a subclass counts; a missing key
        // and a null value both give false.
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DataBundle.class.equals(obj.getClass())) {
            DataBundle dataBundle = (DataBundle) obj;
            HashMap map = dataBundle.values;
            HashMap map2 = this.values;
            Set keys = map2.keySet();
            if (Objects2.areEqual(keys, map.keySet())) {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    Object obj2 = map2.get(str);
                    Object obj3 = map.get(str);
                    boolean areEqual;
                    // Nulls match only each other, arrays go through ListUtils.arrayEquals, and
                    // every other value uses its own equals.
                    if (obj2 == null || obj3 == null) {
                        areEqual = obj2 == obj3;
                    } else if (obj2 instanceof Object[] && obj3 instanceof Object[]) {
                        areEqual = ListUtils.arrayEquals((Object[]) obj2, (Object[]) obj3);
                    } else {
                        areEqual = obj2.equals(obj3);
                    }
                    if (!areEqual) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i2 = 0;
        HashMap hashMap = this.values;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object value = entry.getValue();
            // An array entry hashes as key hash XOR deepHashCode, the same form Map.Entry.hashCode
            // uses, so two bundles with equal array contents get the same hash; summing the
            // entries keeps the result independent of HashMap iteration order.
            if (value instanceof Object[]) {
                hashCode = Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value);
            } else {
                hashCode = entry.hashCode();
            }
            i2 += hashCode;
        }
        return i2 * 31;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAll(new StringBuilder("Data {"),
                CollectionUtils.joinToString((Iterable) this.values.entrySet(), null, null, null, 0, new ByteCodec((byte) 11), 31), "}");
    }

    public DataBundle(LinkedHashMap linkedHashMap) {
        this.values = new HashMap(linkedHashMap);
    }
}
