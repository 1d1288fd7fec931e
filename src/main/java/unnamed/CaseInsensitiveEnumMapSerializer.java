/*
 * Decodes a string-to-string map and turns it into a map keyed by EnumKey constants, matching key
 * text without regard to case. Decoding goes through the shared mapSerializer, and getDescriptor
 * reports that serializer's descriptor, so the wire format stays a plain map of strings while
 * deserialize rebuilds the keys. Only keys that name a constant survive, and values pass through
 * unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class CaseInsensitiveEnumMapSerializer implements KSerializer {
    public static final CaseInsensitiveEnumMapSerializer INSTANCE = new CaseInsensitiveEnumMapSerializer();
    public static final LinkedHashMapSerializer mapSerializer = AccessibilityUtils.createMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
    /**
     * Reads mapSerializer, so it must stay below that field: statics are initialised in textual
     * order, and moving this line up would read null.
     */
    public static final ClassDescriptor descriptor = mapSerializer.descriptor;

    public Object deserialize(SerialDecoder decoder) {
        decoder.getClass();
        Object obj = decoder.decodeSerializable(mapSerializer);
        obj.getClass();
        // Sized to the input and insertion-ordered, so surviving entries keep the decoded map's
        // iteration order.
        Map result = new LinkedHashMap(((Map) obj).size());
        Iterator it = ((Map) obj).entrySet().iterator();
        while (it.hasNext()) {
            Object obj2 = it.next();
            Map.Entry tmp = (Map.Entry) obj2;
            Map.Entry pair = (Map.Entry) tmp;
            pair.getClass();
            String key = (String) pair.getKey();

            // Keys that match no constant are skipped.
            EnumKey enumValue = null;
            try {
                // Locale.ROOT keeps case mapping independent of the device language; for example,
                // a key "abc" becomes "ABC" and matches only a constant named ABC.
                String name = key.toUpperCase(Locale.ROOT);
                name.getClass();
                enumValue = EnumKey.valueOf(name);
            } catch (IllegalArgumentException unused) {
            }
            if (enumValue != null) {

                Object obj3 = tmp.getValue();

                // Keys that differ only in case land on one constant, so the later entry in
                // iteration order overwrites the earlier one.
                result.put(enumValue, obj3);
            }
        }

        return result;
    }

    public ClassDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(SerialEncoder encoder, Object obj) {
        encoder.getClass();
        obj.getClass();

    }
}
