/*
 * Serializer for Workflows objects under the serial name "workflows", with eight elements in a
 * fixed index order: id, version, type, event_name, timestamp_ms, app_user_id, context and
 * properties. childSerializers lists one serializer per index in that order, and deserialize and
 * serialize address elements by the same indices, so all three must change together. Only context
 * is marked optional. Deserialize records each decoded field as a bit in a mask and hands that
 * mask to the Workflows constructor along with the values.
 */
package unnamed;

public final class WorkflowSerializer implements GeneratedSerializer {

    public static final WorkflowSerializer INSTANCE;
    private static final ClassDescriptor descriptor;

    static {
        INSTANCE = new WorkflowSerializer();
        // The 8 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("workflows", INSTANCE, 8);
        descriptor2.addElement("id", false);
        descriptor2.addElement("version", false);
        descriptor2.addElement("type", false);
        descriptor2.addElement("event_name", false);
        descriptor2.addElement("timestamp_ms", false);
        descriptor2.addElement("app_user_id", false);
        // Passing true marks context as optional, so input may omit it.
        descriptor2.addElement("context", true);
        descriptor2.addElement("properties", false);
        descriptor = descriptor2;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This order must match the descriptor indices: position 1 is the Int for version, and
        // position 4 the Long for timestamp_ms.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                ContextSerializer.INSTANCE,
                WorkflowsPropertiesSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        decoder.getClass();
        ClassDescriptor descriptor = WorkflowSerializer.descriptor;
        Decoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.getClass();
        ClientContext clientContext = null;
        WorkflowProperties workflowProperties = null;
        // Bit i of seen is set when element i is decoded: id sets 1, version 2, and so on up to
        // properties at 128. A fully read object gives 255, and one without context gives 191.
        int seen = 0;
        // Fields absent from the input keep these defaults, and only the seen mask records whether
        // each one was read.
        long timestampMs = 0;
        int version = 0;
        String id = null;
        String type = null;
        String eventName = null;
        String appUserId = null;

        boolean reading = true;
        while (reading) {
            // The loop accepts elements in any order and stops when the decoder returns -1.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    version = beginStructure.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    type = beginStructure.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    eventName = beginStructure.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    timestampMs = beginStructure.decodeLongElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    appUserId = beginStructure.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    // The current value is passed back in, so a repeated element is decoded with
                    // the earlier value available.
                    clientContext = (ClientContext) beginStructure.decodeSerializableElement(descriptor, 6, ContextSerializer.INSTANCE, clientContext);
                    seen |= 64;
                    break;
                case 7:
                    workflowProperties = (WorkflowProperties) beginStructure.decodeSerializableElement(descriptor, 7, WorkflowsPropertiesSerializer.INSTANCE, workflowProperties);
                    seen |= 128;
                    break;
                default:
                    // An index outside 0 to 7 goes to Assertions.reportUnknown, and deserialize
                    // returns null.
                    Assertions.reportUnknown(decodeElementIndex);
                    return null;
            }
        }
        // endStructure runs only after the loop ends normally, never on the unknown-index path.
        beginStructure.endStructure(descriptor);
        return new Workflows(seen, id, version, type, eventName, timestampMs, appUserId, clientContext, workflowProperties);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Workflows workflows = (Workflows) obj;
        encoder.getClass();
        workflows.getClass();
        ClassDescriptor descriptor = WorkflowSerializer.descriptor;
        Encoder2 beginCollection = encoder.beginStructure(descriptor);
        // Every element is written, including context, even though it is optional on input.
        beginCollection.encodeStringElement(descriptor, 0, workflows.workflowId);
        // encodeIntElement takes the index and value before the descriptor, unlike the other
        // encode calls here.
        beginCollection.encodeIntElement(1, workflows.version, descriptor);
        beginCollection.encodeStringElement(descriptor, 2, workflows.type);
        beginCollection.encodeStringElement(descriptor, 3, workflows.eventName);
        beginCollection.encodeLongElement(descriptor, 4, workflows.timestampMs);
        beginCollection.encodeStringElement(descriptor, 5, workflows.appUserId);
        beginCollection.encodeSerializableElement(descriptor, 6, ContextSerializer.INSTANCE, workflows.context);
        beginCollection.encodeSerializableElement(descriptor, 7, WorkflowsPropertiesSerializer.INSTANCE, workflows.properties);
        beginCollection.endStructure(descriptor);
    }
}
