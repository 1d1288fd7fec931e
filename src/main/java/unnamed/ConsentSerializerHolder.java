/*
 * Exposes one shared INSTANCE whose serializer() casts to dr2 the value of a lazy holder built at
 * class load from an OverrideSerializerFactory in PUBLICATION mode.
 */
package unnamed;

@Serializable2
public final class ConsentSerializerHolder {
    public static final ConsentSerializerHolder INSTANCE = new ConsentSerializerHolder();
    public static final yt2 lazySerializer;

    public final dr2 serializer() {
        return (dr2) lazySerializer.getValue();
    }

    static {
        OverrideSerializerFactory factory = new OverrideSerializerFactory((byte) 10);
        lazySerializer = TextViewUtils.lazyOf(LazyMode.PUBLICATION, factory);
    }
}
