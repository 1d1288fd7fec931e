/*
 * Returns the shared SettingsSerializer.INSTANCE every time a serializer is requested.
 */
package unnamed;

public final class SettingsSerializerProvider {
    public final KSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
