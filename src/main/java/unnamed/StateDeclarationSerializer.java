/*
 * Serializer for a two-field record with fields "type" and "default". The static descriptor lists
 * the fields at indices 0 and 1, and childSerializers gives their serializers in the same order.
 * Both serialize and deserialize go through that descriptor, so each field's index, name and
 * serializer stay matched.
 */
package unnamed;

public final class StateDeclarationSerializer implements GeneratedSerializer {
    private static final ClassDescriptor descriptor;
    public static final StateDeclarationSerializer INSTANCE = new StateDeclarationSerializer();

    static {
        // The 2 matches the two addField calls below and the two serializers in childSerializers.
        RecordClassDescriptor recordClassDescriptor = new RecordClassDescriptor("com.revenuecat.purchases.paywalls.components.common.StateDeclaration", INSTANCE, 2);
        recordClassDescriptor.addField("type", false);
        recordClassDescriptor.addField("default", false);
        descriptor = recordClassDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{tl5.e, JsonValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(DataDecoder dataDecoder) {
        ClassDescriptor descriptor2 = getDescriptor();
        pn0 decoder = dataDecoder.c(descriptor2);
        decoder.getClass();
        boolean running = true;
        int mask = 0;
        DeclarationType declarationType = null;
        JsonValue jsonValue = null;
        // Field indices are read until -1. Each field read sets its bit in mask, so both fields
        // give mask 3 and only "type" gives 1. A field that never arrives stays null when passed
        // to StateDeclaration.
        while (running) {
            int index = decoder.j(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                declarationType = (DeclarationType) decoder.s(descriptor2, 0, tl5.e, declarationType);
                mask |= 1;
            } else {
                // Any index other than -1, 0 or 1 goes to m96.c, and deserialize returns null.
                if (index != 1) {
                    m96.c(index);
                    return null;
                }
                jsonValue = (JsonValue) decoder.s(descriptor2, 1, JsonValueSerializer.INSTANCE, jsonValue);
                mask |= 2;
            }
        }
        decoder.b(descriptor2);
        return new StateDeclaration(mask, declarationType, jsonValue);
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StateDeclaration stateDeclaration = (StateDeclaration) value;
        ClassDescriptor descriptor2 = getDescriptor();
        qn0 composite = encoder.c(descriptor2);
        // Fields are written in index order with the same serializers that childSerializers
        // reports.
        composite.p(descriptor2, 0, tl5.e, stateDeclaration.a);
        composite.p(descriptor2, 1, JsonValueSerializer.INSTANCE, stateDeclaration.b);
        composite.b(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return xh6.c;
    }
}
