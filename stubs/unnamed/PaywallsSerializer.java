// Stand-in for the serialization plugin's generated serializer of PaywallsEvent (not served):
// names the one field, "event". The paywall data inside has no serializer in this build, so
// reading or writing one says so.
package unnamed;

public final class PaywallsSerializer implements GeneratedSerializer {
    public static final PaywallsSerializer INSTANCE = new PaywallsSerializer();
    public static final RecordClassDescriptor descriptor;

    static {
        descriptor = new RecordClassDescriptor("PaywallsEvent", INSTANCE, 1);
        descriptor.addField("event", false);
    }

    @Override
    public ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("Paywall data has no serializer in this build");
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("Paywall data has no serializer in this build");
    }
}
