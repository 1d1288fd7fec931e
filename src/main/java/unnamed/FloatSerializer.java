/*
 * Serializes floats through Encoder and Decoder under a primitive FLOAT descriptor named
 * kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements KSerializer {

    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed, so an Integer 3 is written as 3.0f. Other types
        // fail the cast.
        float floatValue = ((Number) obj).floatValue();
        encoder.encodeFloat(floatValue);
    }
}
