/*
 * Returns the single shared ProfileSerializer as a KSerializer.
 */
package unnamed;

public final class ProfileSerializerHolder {
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
