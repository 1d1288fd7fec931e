/*
 * Serializer for a map from keys to per-localization value maps, built once in a static block from
 * nested map serializers. When decoding through a JSON decoder it turns a JSON null into an empty
 * map instead of failing. Other decoders use the nested serializer directly.
 */
package unnamed;

import java.util.Map;

public final class NullSafeMapSerializer implements KSerializer<Map<KeyType, Map<LocalizationKey, ValueType>>> {
    public static final NullSafeMapSerializer INSTANCE;
    public static final ClassDescriptor descriptor;
    public static final MapKSerializer serializer;

    static {
        NullSafeMapSerializer contextualMapSerializer = new NullSafeMapSerializer();
        INSTANCE = contextualMapSerializer;
        // The inner serializer maps localization keys to values, and the outer one maps each key
        // to such a map.
        serializer = StringFormatter2.mapSerializer(KeyType.Companion.serializer(), StringFormatter2.mapSerializer(LocalizationKey.Companion.serializer(), ValueType.Companion.serializer()));
        descriptor = NullSafeMapSerializer.serializer.descriptor;
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Map<KeyType, Map<LocalizationKey, ValueType>> deserialize(InputDecoder inputDecoder) {
        // getClass() here only forces an early NullPointerException for a null decoder.
        inputDecoder.getClass();
        // Only a JSON decoder can expose a raw element; any other decoder goes straight to the
        // nested serializer.
        JsonDecoder jsonDecoder = inputDecoder instanceof JsonDecoder ? (JsonDecoder) inputDecoder : null;
        if (jsonDecoder == null) {
            return (Map) serializer.deserialize(inputDecoder);
        }
        // Reads the whole element first, so a null can be spotted before any map decoding starts.
        JsonElement element = jsonDecoder.l();
        // A JSON null decodes to an empty map
        if (element instanceof JsonNull) {
            return (Map) EmptyMap.INSTANCE;
        }
        // Non-null elements are decoded with the same nested serializer, through the object
        // returned by d().
        return (Map) jsonDecoder.d().a(serializer, element);
    }

    @Override
    public final void serialize(OutputEncoder outputEncoder, Map<KeyType, Map<LocalizationKey, ValueType>> map) {
        outputEncoder.getClass();
        map.getClass();
    }
}
