/*
 * Reads a pattern from a JSON object with a "set" string and a "to" value, producing a SetPattern,
 * and falls back to NoPattern for any other input. The descriptor is taken from MapWrapper3's
 * serializer. Writing is not supported: serialize always throws NotImplementedError after its null
 * checks.
 */
package unnamed;

import kotlin.NotImplementedError;

public final class SetPatternSerializer implements KSerializer {
    public static final SetPatternSerializer INSTANCE = new SetPatternSerializer();
    public static final ClassDescriptor descriptor = MapWrapper3.Companion.serializer().getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        JsonElement element;
        JsonValue jsonPrimitive;
        String text;
        JsonDecoder jsonDecoder = (JsonDecoder) (decoder instanceof JsonDecoder ? decoder : null);
        // Non-JSON decoders and any element that is not an object both fall through to NoPattern
        // rather than throwing.
        if (jsonDecoder != null && (element = jsonDecoder.decodeJsonElement()) != null) {
            MapWrapper3 jsonObject = (MapWrapper3) (element instanceof MapWrapper3 ? element : null);
            if (jsonObject != null) {
                jsonPrimitive = (JsonValue) (jsonObject.get("set") instanceof JsonValue ? jsonObject.get("set") : null);
                // The "set" entry must be a JsonValue for which isNull() holds and whose text is
                // non-null; otherwise the result is NoPattern.
                if (jsonPrimitive != null && jsonPrimitive.isNull() && (text = jsonPrimitive.getText()) != null) {
                    Object obj = jsonObject.get("to");
                    JsonValue text2 = (JsonValue) (obj instanceof JsonValue ? obj : null);
                    if (text2 != null) {
                        // A "to" text of exactly $value with isNull() true maps to the shared
                        // valueTarget, and any other "to" value is wrapped in a ValueReference;
                        // set "a" with to "$value" gives SetPattern("a", valueTarget).
                        return new SetPattern(text, (text2.isNull() && Objects2.areEqual(text2.getText(), "$value")) ? PackageSignatureSource.valueTarget : new ValueReference(text2));
                    }
                }
            }
        }
        return NoPattern.INSTANCE;
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Pattern pattern = (Pattern) value;
        encoder.getClass();
        pattern.getClass();
        throw new NotImplementedError("Serialization is not implemented because it is not needed.");
    }
}
