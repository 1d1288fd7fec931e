/*
 * Singleton that supplies a ValueSerializer created lazily on the first serializer call.
 */
package unnamed;

@Serializable4
public final class SerializerHolder implements SerializableOption {

    public static final SerializerHolder INSTANCE = new SerializerHolder();

    /**
     * Static and shared by all callers; the EventSerializers instance is only asked for the value
     * when first needed.
     */
    public static final LazyValue serializerLazy = TextViewUtils.lazyOf(LazyMode.PUBLICATION, new EventSerializers((byte) 12));

    public final ValueSerializer serializer() {
        return (ValueSerializer) serializerLazy.getValue();
    }
}
