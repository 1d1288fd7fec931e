/*
 * Converts client context records for workflow backend events to and from a structured encoding
 * with three elements: platform, sdk_version and a nullable locale. Decoding reads elements in
 * whatever order the decoder reports them and records each one it sees as a bit in a mask. It then
 * passes that mask and the values to the ClientContext constructor. Encoding writes the elements
 * at indices 0, 1 and 2, matching the descriptor built in the static block.
 */
package unnamed;

/**
 * Serializer for {@link ClientContext}, the context of a workflows backend event.
 */
public final class ContextSerializer implements GeneratedSerializer {

    public static final ContextSerializer INSTANCE;
    private static final ClassDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: the two plain strings come first, and the locale
        // is wrapped as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, StringFormatter2.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(DecoderInput decoderInput) {
        int mask;
        Object result;
        decoderInput.getClass();
        ClassDescriptor desc = descriptor;
        Decoder decoder = decoderInput.beginStructure(desc);
        decoder.getClass();
        int running = 1;
        Object locale = null;
        String platform = null;
        String sdkVersion = null;
        // Bit 1 marks platform, bit 2 sdk_version and bit 4 locale. For example, a record with
        // platform and locale but no sdk_version ends with mask 5.
        int readMask = 0;
        while (running != 0) {
            int index = decoder.decodeElementIndex(desc);
            // An index of -1 signals that the structure has no more elements and ends the loop.
            if (index == -1) {
                running = 0;
                result = locale;
                mask = readMask;
            } else if (index == 0) {
                mask = readMask | 1;
                platform = decoder.decodeStringElement(desc, 0);
                result = locale;
            } else if (index == 1) {
                mask = readMask | 2;
                sdkVersion = decoder.decodeStringElement(desc, 1);
                result = locale;
            } else if (index == 2) {
                mask = readMask | 4;
                // The current locale is passed as the previous value for this element.
                result = (String) decoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, locale);
            } else {
                // An index outside 0 to 2 throws here, so the return below is only reached if that
                // call returns.
                Assertions.throwUnknownField(index);
                return null;
            }
            locale = result;
            readMask = mask;
        }
        decoder.endStructure(desc);
        return new ClientContext(readMask, platform, sdkVersion, (String) locale);
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientContext context = (ClientContext) obj;
        encoder.getClass();
        context.getClass();
        ClassDescriptor desc = descriptor;
        Encoder2 beginStructure = encoder.beginStructure(desc);
        String platform = context.platform;
        String locale = context.locale;
        beginStructure.encodeStringElement(desc, 0, platform);
        beginStructure.encodeStringElement(desc, 1, context.sdkVersion);
        // A null locale is left out unless the encoder asks for default values to be written.
        if (beginStructure.shouldEncodeElementDefault(desc) || locale != null) {
            beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, locale);
        }
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerDefaults.DEFAULT_TYPE_SERIALIZERS;
    }

    static {
        ContextSerializer instance = new ContextSerializer();
        INSTANCE = instance;
        // The serial name and the element count of 3 must match the three addField calls below and
        // the indices used above.
        RecordClassDescriptor pluginGeneratedSerialDescriptor = new RecordClassDescriptor("com.revenuecat.purchases.common.events.BackendEvent.Workflows.Context", instance, 3);
        pluginGeneratedSerialDescriptor.addField("platform", true);
        pluginGeneratedSerialDescriptor.addField("sdk_version", true);
        pluginGeneratedSerialDescriptor.addField("locale", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
