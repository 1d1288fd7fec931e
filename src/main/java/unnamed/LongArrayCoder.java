package unnamed;

public final class LongArrayCoder extends ArraySerializer {
    public static final LongArrayCoder instance;

    @Override  // unnamed.ArraySerializer
    public final int sizeOf(Object array) {
        long[] values = (long[]) array;
        return values.length;
    }

    @Override  // unnamed.ArraySerializer
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        LongArrayList list = (LongArrayList) builder;
        long value = decoder.decodeLongElement(this.descriptor, index);
        ArrayBuilderSupport.ensureExtraCapacity(list);
        // Elements are appended at position, so the decoder's index only selects the element to
        // decode, not where it is stored.
        list.buffer[list.position++] = value;
    }

    @Override  // unnamed.ArraySerializer
    public final Object toBuilder(Object array) {
        long[] values = (long[]) array;
        LongArrayList list = new LongArrayList();
        // The builder starts by sharing the caller's array, with position set to its length so
        // existing values are kept before ensureCapacity(10) runs.
        list.buffer = values;
        list.position = values.length;
        list.ensureCapacity(10);
        return list;
    }

    @Override  // unnamed.ArraySerializer
    public final Object empty() {
        return new long[0];
    }

    @Override  // unnamed.ArraySerializer
    public final void writeContent(Encoder2 encoder, Object content, int size) {
        long[] values = (long[]) content;
        // Only the first size elements are written, so size must not exceed the array's length.
        for(int index = 0; index < size; ++index) {
            encoder.encodeLongElement(this.descriptor, index, values[index]);
        }
    }

    static {
        instance = new LongArrayCoder(LongValueSerializer.INSTANCE);
    }

    public LongArrayCoder(SerializerStrategy primitiveSerializer) {
        super(primitiveSerializer);
    }
}
