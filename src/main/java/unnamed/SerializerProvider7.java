/*
 * Returns the single shared SerializerHolder.INSTANCE on every call.
 */
package unnamed;

public final class SerializerProvider7 {
    public final dr2 serializer() {
        return SerializerHolder.INSTANCE;
    }
}
