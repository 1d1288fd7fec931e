/*
 * Hands out the shared ValueSerializer.INSTANCE, typed as TypeSerializer, on each call.
 */
package unnamed;

public final class SerializerHolder14 {
    public final TypeSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
