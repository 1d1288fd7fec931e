// Stand-in for the billing SDK's serializer of StoreType (merged build name StoreTypeSerializer):
// a store is written as its constant's name, and a name no constant has reads as UNKNOWN_STORE.
package unnamed;

public final class StoreTypeSerializer implements KSerializer<StoreType>, dr2 {
    public static final StoreTypeSerializer Companion = new StoreTypeSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("StoreType", null);

    public final StoreTypeSerializer serializer() {
        return this;
    }

    @Override
    public ClassDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, StoreType value) {
        encoder.encodeString(value.name());
    }

    @Override
    public StoreType deserialize(Decoder decoder) {
        String name = decoder.decodeString();
        for (StoreType type : StoreType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return StoreType.UNKNOWN_STORE;
    }
}
