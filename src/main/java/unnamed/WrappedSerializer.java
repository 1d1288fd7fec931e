/*
 * Serializer subclass whose shared DEFAULT instance wraps StoreTypeSerializer's companion
 * serializer; the constructor passes its argument to the parent.
 */
package unnamed;

public final class WrappedSerializer extends AbstractSerializer {
    public static final WrappedSerializer DEFAULT = new WrappedSerializer(StoreTypeSerializer.Companion.serializer());

    public WrappedSerializer(dr2 serializer) {
        super(serializer);
    }
}
