/*
 * Returns the serializer kept in SerializerHolder.INSTANCE on each call.
 */
package unnamed;

public final class SerializerAccessor2 {
    public SerializerAccessor2() {
    }

    public final KSerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
