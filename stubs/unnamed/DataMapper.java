// Stand-in for the realtime database's class mapper (not served): turns app objects into the
// tree's plain values (maps, String, Long, Double, Boolean) by their public fields, and back.
// Static and transient fields are not stored.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts app objects to the database's plain values and back by reflection: toData walks maps,
 * lists and public instance fields, dropping null and empty results, and toObject fills a new
 * no-argument instance from a map.
 */
public final class DataMapper {

    public static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toData(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            // A list becomes a map keyed by index, so [a, null, c] gives {0: a, 2: c}; the
            // Realtime Database mapper keeps lists as lists.
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = toData(list.get(i));
                if (child != null) {
                    map.put(Integer.toString(i), child);
                }
            }
        } else {
            // Only public fields are read here; the Realtime Database mapper also reads public
            // getters.
            for (Field field : value.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                try {
                    Object child = toData(field.get(value));
                    if (child != null) {
                        map.put(field.getName(), child);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    public static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return map;
    }

    public static Object toObject(Class type, Object value) {
        if (value == null) {
            return null;
        }
        if (type == Object.class || type.isInstance(value) && !(value instanceof Map && type != Map.class && !Map.class.isAssignableFrom(type))) {
            return value;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class || type == long.class) return number.longValue();
            if (type == Integer.class || type == int.class) return number.intValue();
            if (type == Double.class || type == double.class) return number.doubleValue();
            if (type == Float.class || type == float.class) return number.floatValue();
        }
        if (value instanceof Boolean && (type == boolean.class)) {
            return value;
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !map.containsKey(field.getName())) {
                    continue;
                }
                Object child = toObject(field.getType(), map.get(field.getName()));
                if (child != null || !field.getType().isPrimitive()) {
                    field.set(object, child);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getSimpleName(), e);
        }
    }
}
