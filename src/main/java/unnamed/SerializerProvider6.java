/*
 * Hands out the shared GeneratedModelSerializer instance on each call.
 */
package unnamed;

public final class SerializerProvider6 {
    public final ModelSerializer serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
