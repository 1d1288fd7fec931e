/*
 * Returns ModelSerializer.INSTANCE as the serializer.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
