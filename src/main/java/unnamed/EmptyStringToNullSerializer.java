/*
 * Decodes strings through a nullable string serializer and turns null or blank input into null,
 * while encoding writes null as an empty string.
 */
package unnamed;

public final class EmptyStringToNullSerializer implements KSerializer
{
    public static final EmptyStringToNullSerializer INSTANCE;
    
    public static final KSerializer stringSerializer;
    
    public static final PrimitiveDescriptor descriptor;
    
    static {
        INSTANCE = new EmptyStringToNullSerializer();
        stringSerializer = StringFormatter2.nullable(StringSerializer.INSTANCE);
        descriptor = DescriptorFactory.primitive("EmptyStringToNullSerializer", PrimitiveKinds.STRING);
    }
    
    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        final String s = (String)EmptyStringToNullSerializer.stringSerializer.deserialize(decoder);
        // Null and strings that StringChecks.isBlank accepts both come back as null; any other
        // string is returned unchanged.
        if (s != null && !StringChecks.isBlank(s)) {
            return s;
        }
        return null;
    }
    
    @Override
    public final ClassDescriptor getDescriptor() {
        return EmptyStringToNullSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final ValueEncoder encoder, final Object o) {
        final String s = (String)o;
        // Null is written as an empty string, since the encoder is always given a string here.
        if (s == null) {
            encoder.encodeString("");
            return;
        }
        encoder.encodeString(s);
    }
}
