/*
 * Writes and reads values as doubles, described as the primitive kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and converted by doubleValue, so an Integer 3 is written as 3.0;
        // a non-Number throws ClassCastException.
        double value2 = ((Number)value).doubleValue();
        encoder.writeDouble(value2);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.readDouble();
    }
}
