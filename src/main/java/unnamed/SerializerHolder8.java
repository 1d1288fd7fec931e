/*
 * Returns the shared CustomWebCheckoutSerializer instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder8 {
    public final dr2 serializer() {
        return CustomWebCheckoutSerializer.INSTANCE;
    }
}
