/*
 * Hands out the shared ModelSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerProvider9 {
    public final dr2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
