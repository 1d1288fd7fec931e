/*
 * Serializes int arrays element by element with the inherited descriptor. For decoding, it wraps
 * an existing array in a GrowableIntArray builder and appends each decoded int to it.
 */
package unnamed;

public final class IntArrayCodec extends ArraySerializer {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object array) {
        int[] values = (int[]) array;
        values.getClass();
        return values.length;
    }

    @Override
    public final void writeField(Decoder decoder, int index, Object builder) {
        GrowableIntArray growable = (GrowableIntArray) builder;
        growable.getClass();
        int value = decoder.readInt(this.descriptor, index);
        ArrayChecks.ensureWritable(growable);
        // ensureWritable runs before the write; the value goes into the current size slot, which
        // then advances by one.
        growable.values[growable.size++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        int[] values = (int[]) array;
        values.getClass();
        GrowableIntArray growable = new GrowableIntArray();
        growable.values = values;
        // The builder begins with every existing element counted, then asks for a capacity of at
        // least 10.
        growable.size = values.length;
        growable.ensureCapacity(10);
        return growable;
    }

    @Override
    public final Object newEmpty() {
        return new int[0];
    }

    @Override
    public final void writeElements(Encoder2 encoder, Object array, int count) {
        int[] values = (int[]) array;
        encoder.getClass();
        values.getClass();

        // Only the first count elements are written, each with its index; count above the array
        // length throws.
        for (int index = 0; index < count; ++index) {
            FieldInfo descriptor = this.descriptor;
            encoder.writeInt(index, values[index], descriptor);
        }

    }

    public IntArrayCodec(KSerializer serializer) {
        super(serializer);
    }
}
