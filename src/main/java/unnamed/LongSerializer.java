/*
 * Serializer for Long values described as kotlin.Long, reading with the decoder's decodeLong and
 * writing with the encoder's encodeLong.
 */
package unnamed;

public final class LongSerializer implements dr2 {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", fx3.D);

    @Override
    public final Object deserialize(KDecoder decoder) {
        decoder.getClass();
        return decoder.decodeLong();
    }

    @Override
    public final bl4 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(KEncoder encoder, Object obj) {
        // The value is cast to Number, so any Number is accepted and narrowed with longValue,
        // while any other type throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        encoder.getClass();
        encoder.encodeLong(longValue);
    }
}
