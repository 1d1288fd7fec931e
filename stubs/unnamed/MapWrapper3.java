/*
 * A read-only ordered JSON object like the serialization library's JsonObject, but its serializer
 * throws on every write, even to a JSON encoder, where the library's writes the object, and
 * toString quotes keys without escaping them as the library does.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the serialization library's JsonObject (not served): a JSON object holding its
// entries in order, read by key.
public final class MapWrapper3 extends JsonElement {
    public static final Companion Companion = new Companion();
    public final Map<String, JsonElement> content;

    public MapWrapper3(Map<String, JsonElement> content) {
        this.content = Collections.unmodifiableMap(new LinkedHashMap<>(content));
    }

    public final JsonElement get(Object key) {
        return this.content.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapWrapper3 && this.content.equals(((MapWrapper3) other).content);
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, JsonElement> entry : this.content.entrySet()) {
            if (text.length() > 1) {
                text.append(',');
            }
            text.append('"').append(entry.getKey()).append("\":").append(entry.getValue());
        }
        return text.append('}').toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ObjectSerializer.INSTANCE;
        }
    }

    // Names the object form; reading and writing go through a JSON decoder, which these stubs
    // do not have.
    public static final class ObjectSerializer implements KSerializer {
        public static final ObjectSerializer INSTANCE = new ObjectSerializer();
        public static final ClassDescriptor descriptor = new PrimitiveSerialDescriptor("JsonObject", new Kind((byte) 0));

        @Override
        public ClassDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            throw new UnsupportedOperationException("A JSON object is written by a JSON encoder only");
        }

        @Override
        public Object deserialize(Decoder decoder) {
            if (!(decoder instanceof JsonDecoder)) {
                throw new IllegalStateException("A JSON object is read by a JSON decoder only");
            }
            return ((JsonDecoder) decoder).decodeJsonElement();
        }
    }
}
