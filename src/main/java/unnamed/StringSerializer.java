/*
 * A kotlinx serialization serializer for String that passes values straight to the decoder's and
 * encoder's string methods. One shared INSTANCE and one primitive descriptor named "kotlin.String"
 * are created when the class loads.
 */
package unnamed;

public final class StringSerializer implements KSerializer
{
    public static final StringSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new StringSerializer();
        // Every instance returns this one static descriptor.
        descriptor = new PrimitiveSerialDescriptor("kotlin.String", StringKind.INSTANCE);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)StringSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Serializing anything other than a String fails at this cast.
        final String s = (String)o;
        encoder.encodeString(s);
    }
}
