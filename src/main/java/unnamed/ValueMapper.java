/*
 * A ValueFunction whose invoke switches on a kind byte. Kind 0 reads a key from a JSONObject
 * target and returns it as a ValuePair. When the flag is set, nested objects become maps and
 * arrays become lists. Every other kind forwards to vt.a. Exceptions are rethrown unwrapped. The
 * two static methods both delegate to DataMapper.toObject.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValueMapper implements ValueFunction {
    public final byte kind;
    public final boolean flag;
    public final Object target;

    /**
     * Kind 0 requires a JSONObject target and a String input. Other kinds require a vt target and
     * an InMobiNative input.
     */
    public ValueMapper(Object object, byte by, boolean bl) {
        this.kind = by;
        this.flag = bl;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            byte by = this.kind;
            Object object2 = this.target;
            boolean bl = this.flag;
            switch (by) {
                case 0: {
                    JSONObject json = (JSONObject) object2;
                    String key = (String) object;
                    ValuePair pair;
                    if (bl) {
                        // get throws JSONException when the key is missing, and that exception
                        // reaches the caller through sneakyThrow.
                        Object value = json.get(key);
                        if (value instanceof JSONObject) {
                            // The true argument is passed on to toMap. Values other than objects
                            // and arrays are kept as they are.
                            value = JsonMaps.toMap((JSONObject) value, true);
                        } else if (value instanceof JSONArray) {
                            value = JsonLists.toList((JSONArray) value);
                        }
                        pair = new ValuePair(key, value);
                    } else {
                        Object value = json.get(key);
                        pair = new ValuePair(key, value);
                    }
                    return pair;
                }
                default:
                    return com.inmobi.media.vt.a(bl, (com.inmobi.media.vt) object2, (InMobiNative) object);
            }
        } catch (Throwable thrown) {
            // The unchecked cast lets checked exceptions pass through a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A chat database value (maps and leaf values) as an object of the given class. */
    public static Object convert(Class type, Object value) {
        return DataMapper.toObject(type, value);
    }

    /**
     * Identical to convert, since both delegate to the same call.
     */
    public static Object toObject(Class type, Object value) {
        return DataMapper.toObject(type, value);
    }
}
