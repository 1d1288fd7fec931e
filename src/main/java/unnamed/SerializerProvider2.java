/*
 * Hands out the shared PayloadSerializer singleton as a KSerializer.
 */
package unnamed;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
