/*
 * Returns the shared ProfileSerializer.INSTANCE every time a serializer is requested.
 */
package unnamed;

public final class ProfileSerializerProvider {
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
