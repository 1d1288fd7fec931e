/*
 * Returns the shared ItemSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class SerializerProvider8 {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
